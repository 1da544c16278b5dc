/*
 * Fills an on-screen six-box code entry from incoming SMS. A screen first passes its boxes to
 * setOtpBoxes, which keeps them in static fields. onReceive then checks each message part for the
 * word code and writes the characters returned by OtpHelper.extractCode into those boxes, one
 * each. If no boxes were set, setText on a null field throws, and the catch block only prints the
 * error.
 */
package com.torlaro.android.broadCastReciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.widget.EditText;

import otp.OtpHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTP_Receiver extends BroadcastReceiver {
    private static EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;

    /** The OTP screen hands over its six digit boxes. */
    public static void setOtpBoxes(EditText[] boxes) {
        otpBox1 = boxes[0];
        otpBox2 = boxes[1];
        otpBox3 = boxes[2];
        otpBox4 = boxes[3];
        otpBox5 = boxes[4];
        otpBox6 = boxes[5];
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            String otp = "";


            // Each part the intent carries is checked on its own.
            final SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);

            for (SmsMessage smsMessage : messages) {
                String messageSender = smsMessage.getMessageBody();

                Matcher m = Pattern.compile("\\d+")
                        .matcher(messageSender);

                // The match on code ignores case: "Your Code is 4821" is handled, while "OTP 4821"
                // goes to the else branch and leaves the boxes as they were.
                if (messageSender.toLowerCase().trim().contains("code".toLowerCase().trim())) {
                    System.out.println("not found");

                    OtpHelper otpHelper = OtpHelper.getInstance();
                    String code1 = otpHelper.extractCode(messageSender);


                    // keep the last run of digits in the message as the code
                    while (m.find()) {
                        otp = m.group();
                    }
                    // one digit per input box
                    for (int i = 0; i < code1.length(); i++) {
                        char codeChar = code1.charAt(i);
                        if (i == 0) {
                            otpBox1.setText(String.valueOf(codeChar));
                        } else if (i == 1) {
                            otpBox2.setText(String.valueOf(codeChar));
                        } else if (i == 2) {
                            otpBox3.setText(String.valueOf(codeChar));
                        } else if (i == 3) {
                            otpBox4.setText(String.valueOf(codeChar));
                        } else if (i == 4) {
                            otpBox5.setText(String.valueOf(codeChar));
                        } else if (i == 5) {
                            otpBox6.setText(String.valueOf(codeChar));
                        }
                    }


                } else {
                    System.out.println("I found the keyword");
                }
            }

        } catch (
                Exception e) {
            e.printStackTrace();
            System.out.println(">>>>" + e.getMessage());
        }
    }

}
