/*
 * Static helpers for an Android app. They read and write string preferences through
 * MyApplication.appContext; show alert dialogs, toasts and snackbars; and request runtime
 * permissions. They also format, split and validate strings, and correct bitmap orientation from
 * EXIF data. The largest helper builds a profile-edit dialog that posts the edited fields through
 * WebServiceCaller and copies them into UserSession when the reply succeeds. Every permission
 * helper follows one pattern: return true if the permission is already held, otherwise start a
 * request and return false, so the caller must wait for the activity's permission result.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torlaro.android.MyApplication;
import com.torlaro.android.R;
import com.google.android.material.snackbar.Snackbar;

import json.JsonObject;
import app.model.StateItem;
import app.model.UserSession;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Every member is static, so declaring the class abstract only keeps it from being instantiated.
 */
public abstract class AppUtils {

    /**
     * Scales the value by 10^i, rounds it to a long and divides it back. For example,
     * roundTo(3.14159, 2) uses j = 100, Math.round(314.159) = 314, and returns 3.14. A negative
     * digit count is rejected before the power is taken.
     */
    public static double roundTo(double value, int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        long j = (long) Math.pow(10.0d, (double) i);
        return ((double) Math.round(j * value)) / ((double) j);
    }

    /**
     * Writes one string under the named preferences file. Preferences always come from the
     * application context, so this works without an Activity.
     */
    public static void savePreference(String str, String key, String value) {
        SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences(str, 0).edit();
        edit.putString(key, value);
        // commit() writes synchronously on the calling thread, so the value is stored when the
        // method returns; its boolean result is ignored.
        edit.commit();
    }

    /**
     * Builds, shows and returns a message dialog whose single button only dismisses it. The caller
     * gets the dialog back and can dismiss it later.
     */
    public static AlertDialog showAlertDialog(final String str, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog create = builder.create();
        create.show();
        // The dialog's buttons exist only after show(), so the button styling must come after the
        // call above; the null check covers a dialog without that button.
        Button button = create.getButton(-1);
        if (button != null) {
            button.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            button.setTypeface(Typeface.DEFAULT, 1);
            button.setTextSize(16.0f);
        }
        return create;
    }

    /**
     * Shows the message in a snackbar on the given view, with its gravity changed before display.
     */
    public static void showSnackbar(View view, String str) {

        Snackbar make = Snackbar.make(view, str, 0);
        View snackbarView = make.getView();
        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams; any
        // other params type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.gravity = 48;
        // The modified params are assigned back so the view picks up the new gravity before it is
        // shown.
        snackbarView.setLayoutParams(layoutParams);
        make.show();
    }

    /**
     * The View overload goes to a snackbar and the Activity overload to a toast, so the argument
     * type alone picks the display style.
     */
    public static void showMessage(View view, String str) {
        showSnackbar(view, str);
    }

    public static void showMessage(Activity context, String msg) {
        showToast(context, msg);
    }

     public static void showToast(final Activity context, String msg) {
        // Appending "" turns a null message into the text "null" rather than failing.
        Toast toast = Toast.makeText(context, msg + "", Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Formats a numeric string to one decimal place. For example, "2.46" gives "2.5", while "abc"
     * fails to parse and is returned unchanged. Null, an empty string and "null" in any case all
     * give "0.0".
     */
    public static String formatToOneDecimal(String str) {
        Float f;
        if (str == null || str == "" || str.length() < 1 || str.equalsIgnoreCase("null")) {
            return "0.0";
        }
        try {
            f = Float.valueOf(str);
            f.floatValue();
        } catch (NumberFormatException unused) {
            return str;
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // locale.
        return String.format("%.1f", f);
    }

    /**
     * The context must be an Activity, because it is cast below; a non-Activity context throws
     * ClassCastException once the permission is missing. Request code 125 comes back in the
     * activity's permission result.
     */
    public static boolean requestNotificationPermission(Context context) {

        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (Activity) context;
            // When the platform says a rationale should be shown, the request waits until the user
            // taps the dialog's positive button. Cancelling the dialog sends no request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Notification permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(
                                (Activity) context,
                                new String[]{"android.permission.POST_NOTIFICATIONS"},
                                125
                        );
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{"android.permission.POST_NOTIFICATIONS"},
                        125
                );
            }
            // False means only that a request was started or offered, not that it was denied; the
            // outcome arrives asynchronously.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same flow as the notification helper, for read storage, with request code 123. The context
     * must be an Activity.
     */
    public static boolean requestReadStoragePermission(final Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            final Activity activity = (Activity) context;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(
                                (Activity) context,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                123
                        );
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                        123
                );
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Below API 33 it needs both write storage and camera, and returns false if either is missing.
     * From API 33 on it returns true without checking anything.
     */
    public static boolean requestWriteStoragePermission(final Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                     ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
            ) {
                Activity activity = (Activity) context;
                // The rationale check and the dialog path cover only the write storage permission.
                // The direct request in the else branch asks for write storage and camera
                // together, both under code 124.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(
                                    (Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    124
                            );
                        }
                    });
                    builder.create().show();
                } else {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            124
                    );
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Picks the permission by API level: write external storage below API 33, READ_MEDIA_IMAGES
     * from API 33 on. Both branches use request code 124, so the result handler cannot tell them
     * apart by code alone.
     */
    public static boolean requestStorageMediaPermission(final Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                final Activity activity = (Activity) context;
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
                        }
                    });
                    builder.create().show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 124);
                }
                return false;
            } else {
                return true;
            }
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            Activity activity = (Activity) context;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_MEDIA_IMAGES")) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 124);
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 124);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes every key in the named preferences file synchronously.
     */
    public static void clearPreferences(String str) {
        MyApplication.appContext.getSharedPreferences(str, 0).edit().clear().commit();
    }

    /**
     * Builds and shows the profile-edit dialog with team name, date of birth and state fields,
     * prefilled from UserSession. The update button posts the edited values to the server.
     */
    public static void showEditTeamDialog(final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View inflate = context.getLayoutInflater().inflate(R.layout.dialog_update_team_info, null);
        builder.setView(inflate);
        final EditText editText = (EditText) inflate.findViewById(R.id.teamnameEditText);

        // The team name is locked when the session's editable flag equals "success" in any case.
        // The update check below then skips the empty-name test for a locked field.
        if (UserSession.getInstance().getTeamNameEditable().equalsIgnoreCase("success")) {
            editText.setEnabled(false);
        } else {
            editText.setEnabled(true);
        }

        final EditText editText2 = (EditText) inflate.findViewById(R.id.dobEditText);
        editText2.setText(UserSession.getInstance().getDob());
        editText2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar instance = Calendar.getInstance();
                try {
                    android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(context, new android.app.DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            EditText dobText = editText2;
                            // The picker's month is zero-based, hence +1. Fields are not padded,
                            // so 5 March 2000 is stored as "5/3/2000".
                            dobText.setText(day + "/" + (month + 1) + "/" + year);
                        }
                    }, 1998, 10, 1);
                    // Allowed birth dates: between 118 and 18 years ago
                    instance.add(1, -18);
                    datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
                    instance.add(1, -100);
                    datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis());
                    datePickerDialog.show();
                } catch (Exception unused) {
                }
            }
        });
        // Single-element arrays let the anonymous listeners below write these values, since
        // captured locals must be effectively final. One holds the selected state's id and the
        // other its name.
        final int[] stateId = new int[1];
        final String[] teamNameDOB = new String[1];
        Spinner spinner = (Spinner) inflate.findViewById(R.id.spinner_menu_category);
        ArrayList arrayList = new ArrayList();
        // The adapter's entries are added in AppConstants.contestList order, so a spinner position
        // is also an index into that list. The listener and the preselection below both depend on
        // this.
        for (int i = 0; i < AppConstants.contestList.size(); i++) {
            arrayList.add(((StateItem) AppConstants.contestList.get(i)).getName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.my_spinner_style, R.id.text1, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_style);
        spinner.setAdapter(arrayAdapter);
        // Preselects the session's state only if its exact name is among the entries. An unknown
        // name resets the id to 0 and the name to "".
        if (UserSession.getInstance().getState().trim().length() != 0) {
            int position = arrayAdapter.getPosition(UserSession.getInstance().getState());
            if (position != -1) {
                teamNameDOB[0] = UserSession.getInstance().getState();
                spinner.setSelection(position);
                stateId[0] = ((StateItem) AppConstants.contestList.get(position)).getId();
            } else {
                stateId[0]=0;
                teamNameDOB[0]="";
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long j) {

                // Each selection overwrites both the id and the name from the same list entry,
                // keeping the pair consistent.
                stateId[0] = ((StateItem) AppConstants.contestList.get(i)).getId();
                teamNameDOB[0] = ((StateItem) AppConstants.contestList.get(i)).getName();

            }

            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });

        editText.setText(UserSession.getInstance().getTeamName());
        final AlertDialog editDialog = builder.create();
        ((Button) inflate.findViewById(R.id.dialog_update_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request goes ahead when the team name is locked or non-empty; the date of
                // birth must still be filled in.
                if (!editText.isEnabled() || !TextUtils.isEmpty(editText.getText().toString().trim())) {
                    if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
                        Toast.makeText(context, "Enter date of birth", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds a form-encoded body. The date and team name go through Uri.encode, so
                    // characters such as "/" or spaces are escaped. The user and state ids are
                    // numbers inserted as they are.
                    String content = "user_id=" + UserSession.getInstance().getUserId() + "&state_id=" + stateId[0]
                            + "&dob=" + Uri.encode(editText2.getText().toString().trim())
                            + "&team_name=" + Uri.encode(editText.getText().toString().trim());

                    AppUtils.logDebug(">>>>>>", "::::Content " + content);

                    new WebServiceCaller(context, "https://fantasyapp.example/webservices/profile/update_team_name.php", 1,
                            content, true, new WebServiceCaller.ResponseCallback() {
                        // The server message is always shown. The session is updated and the
                        // dialog closed only when status is "200", so on any other status the
                        // dialog stays open for another try.
                        public void onResponse2(JsonObject jSONObject, int i) {
                            try {
                                Toast.makeText(context, jSONObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                if (jSONObject.getString("status").equals("200")) {
                                    UserSession.getInstance().setTeamName(editText.getText().toString().trim());
                                    UserSession.getInstance().setDob(editText2.getText().toString().trim());
                                    UserSession.getInstance().setState(teamNameDOB[0]);
                                    UserSession.getInstance().setStateId("" + stateId[0]);
                                    editDialog.dismiss();
                                }
                            } catch (Exception e) {
                                AppUtils.logDebug(">>>>>>>", e.toString());
                                Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).execute();
                } else {
                    Toast.makeText(context, "Enter team name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button teamCancelButton = (Button) inflate.findViewById(R.id.dialog_cancel_button);
        teamCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }

    /**
     * Base64-encodes the UTF-8 bytes of the text. A null value throws NullPointerException. The
     * catch returns "" only if UTF-8 were unsupported.
     */
    public static String base64Encode(String value) {
        String encodeToString;
        try {
            encodeToString = Base64.encodeToString(value.getBytes("UTF-8"), 2);
        } catch (UnsupportedEncodingException eee) {
            eee.printStackTrace();
            encodeToString = "";
        }
        return encodeToString;
    }

    /**
     * Strips every space and then splits. For example, ("a, b ,c", ",") gives [a, b, c]. The
     * second argument is a regular expression, so characters such as "." or "|" must be escaped.
     * Null or blank input gives an empty list.
     */
    public static List splitToList(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        if (str == null || str.trim().isEmpty()) {
            return arrayList;
        }
        arrayList.addAll(Arrays.asList(str.replace(" ", "").split(str2)));
        return arrayList;
    }

    /**
     * Puts the text on the system clipboard under the label "text" and confirms with a toast.
     */
    public static void copyToClipboard(Context context, String str) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", str));
        Toast.makeText(context, "Your text is copied", Toast.LENGTH_SHORT).show();
    }

    public static void logDebug(String tag, String message) {
        // Logging is disabled.
    }

    /**
     * Delegates to logDebug, so nothing is printed. Callers still build their message strings
     * before the call.
     */
    public static void log(String tag, String message) {
        logDebug(tag, message);
    }

    /**
     * preScale with -1 mirrors along the chosen axis. createBitmap returns a new bitmap of the
     * same size, and filtering is enabled for smoother sampling. The source bitmap is not
     * recycled.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Lower-cases the whole text, then capitalises the first letter of each space-separated word.
     * Empty pieces from repeated spaces are dropped, so "hELLO  wORLD" becomes "Hello World". Null
     * input throws NullPointerException.
     */
    public static String toTitleCase(String data) {
        String[] split = data.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            String str = split[i];
            if (i > 0 && str.length() > 0) {
                sb.append(" ");
            }
            if (str.length() > 0) {
                sb.append(str.substring(0, 1).toUpperCase() + str.substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * Returns "" for an absent key. A key stored with a non-string type makes getString throw
     * ClassCastException.
     */
    public static String getStringPref(String str, String key) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences(str, 0);
        return sharedPreferences.contains(key) ? sharedPreferences.getString(key, null) : "";
    }

    /**
     * The id is "OP" followed by the current epoch milliseconds. Two calls in the same millisecond
     * return the same id.
     */
    public static String generateOrderId() {
        return "OP" + System.currentTimeMillis();
    }

    public static String getTimestamp() {
        return System.currentTimeMillis() + "";
    }

    /**
     * toggleSoftInput toggles, so calling this while the keyboard is already visible can hide it.
     */
    public static void showKeyboard(final Activity activity) {
        ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * The view must be attached to a window for its token to identify the window whose keyboard is
     * closed.
     */
    public static void hideKeyboard(final Context context, final View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Looking up the package info succeeds only for an installed package; NameNotFoundException
     * maps to false.
     */
    static boolean isPackageInstalled(String packagename, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Treats null, "" and the text "null" in any case as empty; any other string is returned
     * unchanged.
     */
    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) || str.equalsIgnoreCase("null") ? "" : str;
    }

    /**
     * False when there is no active network or it is reported unavailable. The availability check
     * does not confirm that the internet is reachable.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean z = true;
        if (!(activeNetworkInfo != null && activeNetworkInfo.isAvailable())) {
            z = false;
        }
        logDebug("ApiURL ", ":::::Network " + z);
        return z;
    }

    public static boolean isValidEmail(String str) {
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(str).matches();
    }

    /**
     * Accepts exactly ten digits starting with 6 to 9. For example, "9876543210" passes, while
     * "5876543210" and any "+" prefix fail.
     */
    public static boolean isValidPhone(String str) {
        return Pattern.compile("^[6-9]\\d{9}$").matcher(str).matches();
    }

    /**
     * Reads the EXIF orientation from the file at the path, defaulting to 1, which no case below
     * lists and so reaches the default branch. The tag then selects one flip or rotation. An
     * unreadable file throws IOException to the caller.
     */
    public static Bitmap fixImageOrientation(Bitmap bitmap, String path) throws IOException {
        int attributeInt = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        switch (attributeInt) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flipBitmap(bitmap, true, false);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180.0f);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flipBitmap(bitmap, false, true);
            // The transpose and transverse orientations, which need both a rotation and a flip,
            // fall through to return the bitmap unchanged.
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            default:
                return bitmap;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90.0f);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270.0f);

        }
    }

    /**
     * If the messenger package is installed, opens the URI with it. If not, opens that package's
     * store page and shows a toast. A null tag throws NullPointerException.
     */
    public static void openTelegram(final Activity activity, final String str, String tag) {

        final Intent launchIntent;
        if (isPackageInstalled("org.telegram.messenger", activity)) {

            // For tags "OTHERS" or "OTHER" the intent is not pinned to the messenger, so the
            // system picks any app that can view the URI. For other tags it is pinned to the
            // messenger package.
            if (tag.equalsIgnoreCase("OTHERS") || tag.equalsIgnoreCase("OTHER")) {
                launchIntent = new Intent("android.intent.action.VIEW");
                launchIntent.setData(Uri.parse(str));
            } else {
                launchIntent = new Intent("android.intent.action.VIEW");
                launchIntent.setData(Uri.parse(str));
                launchIntent.setPackage("org.telegram.messenger");
            }
        } else {
            Uri uri = Uri.parse("market://details?id=" + "org.telegram.messenger");
            launchIntent = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(activity, "Telegram not Installed", Toast.LENGTH_SHORT).show();

        }
        // Starting the intent throws ActivityNotFoundException if no installed app can handle it,
        // for example when no store app handles the store link.
        activity.startActivity(launchIntent);
    }

    /**
     * postRotate turns the bitmap about the origin, and createBitmap sizes the result to fit. A 90
     * or 270 degree turn therefore swaps width and height, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
