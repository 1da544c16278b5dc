/*
 * Runs a two-step Aadhaar check. First, the number typed in nameInput is sent to an OTP endpoint
 * under request code 0; a success stores the returned client_id and shows the OTP area. Next, the
 * six one-character fields are joined into the OTP and sent with client_id and the number under
 * request code 1. Both replies come back to onResponse2, which tells them apart by that code, and
 * a success on the second closes the screen with RESULT_OK. Apart from this, the user can pick a
 * photo from the camera or gallery, and it is shown in iconImage.
 */
package com.torlaro.android.activity;

import app.binding.FormScreenBinding;
import app.model.UserSession;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;

import json.JsonObject;

import java.io.ByteArrayOutputStream;

public class AadhaarVerify extends AppCompatActivity
        implements View.OnClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Set in onCreate, and every other method reaches its views through it, so none of them can
     * run before onCreate has finished.
     */
    FormScreenBinding binding;
    private String imagePath = null;
    /**
     * Stays empty until an OTP request returns status 200; verifyOtp sends whatever it holds at
     * that moment.
     */
    private String clientId = "";
    private String emptyText = "";

    /**
     * The label of the tapped item chooses the action. Camera uses request code 301 and gallery
     * uses 300, and onActivityResult switches on these same two codes.
     */
    private void showImagePicker() {
        // Logic to open image picker (either camera or gallery)
        CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 301);
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 300);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Checks the Aadhaar length, then the terms box, then the age box, and shows a toast for the
     * first check that fails; a request is sent only when all three pass.
     */
    private void requestOtp() {
        String aadhaar = binding.nameInput.getText().toString();
        // The text is not trimmed here, so leading or trailing spaces count towards the 12
        // characters.
        if (aadhaar.length() < 12) {
            Toast.makeText(this, "Invalid aadhaar number", Toast.LENGTH_SHORT).show();
        } else if (!binding.checkBoxTwo.isChecked()) {
            Toast.makeText(this, "Please accept Terms and Condition", Toast.LENGTH_SHORT).show();
        } else if (!binding.checkBoxOne.isChecked()) {
            Toast.makeText(this, "Please accept age condition", Toast.LENGTH_SHORT).show();
        } else {
            // The body is form-encoded. Request code 0 sends the reply to the first branch of
            // onResponse2.
            String data = "aadhaar_no=" + aadhaar + "&user_id=" + UserSession.getInstance().getUserId();
            String url = "https://server.example/webservices/verification/aadhar_generate_otp.php";
            new WebServiceCaller(this, url, 0, data, true, this).execute();
        }
    }

    /**
     * Repeats the checks from requestOtp on the trimmed number, then also requires the joined OTP
     * to be at least six characters long.
     */
    private void verifyOtp() {
        // The fields are joined in their on-screen order. For example, digits 1 to 6 typed in turn
        // give "123456", and one empty field leaves five characters, which fails the length check
        // below.
        String otp = binding.emailInput.getText().toString() + binding.passwordInput.getText().toString() + binding.phoneInput.getText().toString()
                + binding.addressInput.getText().toString()
                + binding.cityInput.getText().toString()
                + binding.zipInput.getText().toString();
        String aadhaar = binding.nameInput.getText().toString().trim();
        if (aadhaar.length() < 12) {
            Toast.makeText(this, "Invalid aadhaar number", Toast.LENGTH_SHORT).show();
        } else if (!binding.checkBoxTwo.isChecked()) {
            Toast.makeText(this, "Please accept Terms and Condition", Toast.LENGTH_SHORT).show();
        } else if (!binding.checkBoxOne.isChecked()) {
            Toast.makeText(this, "Please accept age condition", Toast.LENGTH_SHORT).show();
        } else if (otp.length() < 6) {
            Toast.makeText(this, "Invalid OTP Value", Toast.LENGTH_SHORT).show();
        } else {
            // clientId comes from a successful OTP request. Request code 1 sends the reply to the
            // second branch of onResponse2.
            String data = "client_id=" + clientId + "&aadhar_otp=" + otp + "&aadhar_number=" + aadhaar + "&user_id=" + UserSession.getInstance().getUserId();
            String url = "https://server.example/webservices/verification/aadhar_submit_otp.php";
            new WebServiceCaller(this, url, 1, data, true, this).execute();
        }
    }

    /**
     * Adds a watcher to each of the six OTP fields. After any edit, the watcher enables
     * actionButton only when all six fields hold text, and it moves focus between the fields.
     */
    private void setupOtpInputs() {
        final EditText[] textFields = {
                binding.emailInput,
                binding.passwordInput,
                binding.phoneInput,
                binding.addressInput,
                binding.cityInput,
                binding.zipInput
        };
        final Button button=binding.actionButton;
        for (int i = 0; i < textFields.length; i++) {
            // A final copy of the loop index, so each watcher knows its own position in
            // textFields.
            final int index = i;

            textFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean allFilled = true;

                    // One empty field is enough to disable the button and grey it out; the loop
                    // stops at the first empty field it finds.
                    for (EditText field : textFields) {
                        if (field.getText().toString().isEmpty()) {
                            button.setEnabled(false);
                            button.setBackgroundResource(R.drawable.grey_button);
                            allFilled = false;
                            break;
                        }
                    }

                    if (allFilled) {
                        button.setEnabled(true);
                        button.setBackgroundResource(R.drawable.green_button);
                    }

                    // auto move logic
                    if (s.length() == 1) {
                        // Typing one character moves focus to the next field, except from the last
                        // one. For example, a digit typed in index 2 moves focus to index 3.
                        if (index < textFields.length - 1) {
                            textFields[index + 1].requestFocus();
                        }
                        textFields[index].setBackgroundResource(R.drawable.edittxt_single);
                    } else if (s.length() == 0) {
                        // Clearing a field moves focus back to the one before it, except from the
                        // first field, so deleting steps backwards through the OTP.
                        if (index > 0) {
                            textFields[index - 1].requestFocus();
                        }
                        textFields[index].setBackgroundResource(R.drawable.edittxt_single_whitebg);
                    }
                }
            });
        }
    }


    /**
     * Stores the bitmap in the device media store and returns its content Uri, or null when
     * insertImage gives back no location.
     */
    public Uri bitmapToUri(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
        return inserted == null ? null : Uri.parse(inserted);
    }

    /**
     * Queries the content resolver for the Uri and reads the "_data" column of the first row. The
     * finally block closes the cursor even when reading fails.
     */
    public String getPathFromUri(Uri uri) {
        String path;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            // When the query returns no cursor, the path part of the Uri itself is used instead.
            path = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex("_data");
                path = cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void onResponse2(JsonObject jsonObj, int resultCode) {
        try {
            if (resultCode == 0) {
                if (null == jsonObj) {
                    return;
                }
                String statusCode = jsonObj.getString("status");
                JsonObject resultsJson = jsonObj.getJsonObject("result");

                if (statusCode.equalsIgnoreCase("200")) {
                    // Saving client_id here is what lets a later verifyOtp call send it. The view
                    // changes show the OTP area and swap primaryButton for actionButton.
                    clientId = resultsJson.getString("client_id");
                    AppUtils.showToast(this, resultsJson.getString("message"));
                    binding.overlayLayout.setVisibility(View.VISIBLE);
                    binding.primaryButton.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.showToast(this, resultsJson.getString("message"));
                }
            }

            if (resultCode == 1) {
                if (null == jsonObj) {
                    return;
                }

                String code = jsonObj.getString("status");
                JsonObject json = jsonObj.getJsonObject("result");
                if (code.equalsIgnoreCase("200")) {
                    // On success the message is read from the top-level "msg" key, while on
                    // failure it is read from "message" inside "result".
                    String msg = jsonObj.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    AppUtils.showKeyboard(this);

                    // The caller receives RESULT_OK with a "Done" extra, and the activity then
                    // finishes.
                    Intent intent = new Intent();
                    intent.putExtra("Done", "Done");
                    setResult(RESULT_OK, intent);
                    this.finish();
                } else {
                    String msg = json.getString("message");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri = null;
        switch (requestCode) {
            case 300:
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content Uri in the data; an empty path only produces a
                    // toast, and the Uri is still shown.
                    imageUri = data.getData();
                    imagePath = getPathFromUri(imageUri);
                    if (imagePath == null || imagePath.isEmpty()) {
                        Toast.makeText(this, "File path is empty", Toast.LENGTH_SHORT).show();
                    }
                } else return;
                break;

            case 301:
                // A cancelled capture delivers no data
                if (resultCode != RESULT_OK || data == null) return;
                // With ACTION_IMAGE_CAPTURE and no output Uri, the camera app returns a small
                // bitmap under the "data" extra. That bitmap is saved to the media store to get a
                // Uri the image view can load.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imageUri = bitmapToUri(photo);
                if (imageUri == null) return;
                imagePath = getPathFromUri(imageUri);
                break;

            default:
                return;
        }

        binding.iconImage.setBackground(null);
        // Clearing the Uri first makes the view reload. ImageView skips setImageURI when the new
        // Uri equals the one already set.
        binding.iconImage.setImageURI(null);
        binding.iconImage.setImageURI(imageUri);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks on the registered views by id: actionButton submits the OTP, primaryButton
        // requests one, and the two image areas open the picker.
        switch (v.getId()) {
            case R.id.action_button:
                verifyOtp();
                break;
            case R.id.primary_button:
                requestOtp();
                break;
            case R.id.header_layout:
                // Both storage permission helpers are called. If either returns false, this tap
                // ends without opening the picker.
                boolean hasStoragePermission = AppUtils.requestReadStoragePermission(this);
                boolean hasWriteStoragePermission = AppUtils.requestWriteStoragePermission(this);
                if (!hasStoragePermission || !hasWriteStoragePermission) {
                    return;
                }
                // Call method to open image Picker
                showImagePicker();
                break;
            case R.id.icon_image:
                boolean hasReadStoragePermission = AppUtils.requestReadStoragePermission(this);
                boolean hasWriteStoragePermission2 = AppUtils.requestWriteStoragePermission(this);
                if (!hasReadStoragePermission || !hasWriteStoragePermission2) {
                    return;
                }
                showImagePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // Tapping avatarImage acts as the back button.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // primaryButton is enabled only at exactly 12 characters. At 11 or 13 characters
                // it stays disabled.
                if (s.length() == 12) {
                    binding.primaryButton.setEnabled(true);
                } else {
                    binding.primaryButton.setEnabled(false);
                }
            }
        });
        binding.buttonRow.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        setupOtpInputs();
    }
}
