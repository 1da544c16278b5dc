/*
 * Lets the signed-in user view and edit their profile. onCreate fills the form from the
 * UserSession singleton, restores the gender highlight and the state spinner, and fetches
 * verification flags. saveProfile validates the form, posts it, and writes the accepted values
 * back into UserSession. A new picture comes from a dialog offering camera, gallery or dummy
 * photos from the server: camera, gallery and crop results set imagePath and start
 * ProfileUploadTask, which sends the file as multipart on a background thread, while a dummy
 * choice posts its path. Replies to requests 1, 2 and 3 arrive in onResponse2; the save request
 * has its own callback.
 */
package com.torlaro.android.activity;

import app.binding.ProfileFormBinding;

import app.model.KeyValue;
import app.model.StateItem;
import app.model.UserSession;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapter.ImageListAdapter;
import app.adapter.TextListAdapter;
import app.contest.ProfileFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.MultipartRequest;
import app.util.WebServiceCaller;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import crop.ImageCropHelper;

/**
 * Acts as click listener for the date field, the save button and both gender layouts, and as
 * WebServiceCaller callback for the verification, dummy-photo and dummy-upload requests.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Feeds the state spinner; built in onCreate over the same list that restoreProfileState scans
     * to find the stored state's position.
     */
    TextListAdapter stateAdapter;
    private String gender;
    String requestBody;
    final String TAG ="EditProfile";
    ProfileFormBinding binding;
    /**
     * imagePath is the local file the upload task sends. onActivityResult sets it,
     * ProfileUploadTask reads it off the UI thread, and a successful upload reply resets it to
     * null.
     */
    private String imagePath, pending="";
    /**
     * Seeded from UserSession in onCreate and updated by the spinner listener, then sent unencoded
     * in the save request; it stays 0 if neither source yields a number.
     */
    private int stateId;
    /**
     * Replaced in onCreate by AppConstants.contestList; restoreProfileState casts each element to
     * StateItem, so the list must hold only that type.
     */
    ArrayList states = new ArrayList();

    /**
     * The reply arrives in onResponse2 under request code 1 and may make the email and phone
     * fields non-focusable.
     */
    private void fetchVerificationDetails(){
        String params = "user_id="+ UserSession.getInstance().getUserId();
        // The user id travels in the query string, so the body argument is left empty.
        new WebServiceCaller(this, "https://app.example/webservices/verification/get_verification_details.php?" + params, 1, "",true, this).execute();
    }

    /**
     * The reply under request code 2 opens the picture source dialog, so tapping the avatar shows
     * the dialog only after this round trip completes.
     */
    private void fetchDummyPhotos() {
        String params = "";
        new WebServiceCaller(this, "https://app.example/webservices/profile/get_dummy_photo.php", 2, params,true, this).execute();
    }

    private void uploadDummyPhoto(String path) {
        // The image field stays empty and type is DUMMY_PHOTO; the chosen server-side path goes in
        // image_path. The reply is handled under request code 3.
        String params = "user_id="+UserSession.getInstance().getUserId()+"&image=&type=DUMMY_PHOTO&image_path="+path;
        AppUtils.logDebug(">>>>>>","::::Content "+params);
        new WebServiceCaller(this, "https://app.example/webservices/profile/upload_profile_picture.php", 3, params,true, this).execute();
    }

    /**
     * Rebuilt on each code-2 reply. Grid positions 0 and 1 start the camera and gallery instead,
     * so only entries from index 2 onward can reach uploadDummyPhoto.
     */
    private List dummyPhotos = new ArrayList();

    @Override
    public void onResponse2(JsonObject json, int requestCode) {
        // Code 1 is handled only with a non-null reply. Codes 2 and 3 read json directly, so a
        // null reply throws inside their try and is only logged or toasted.
        if (requestCode == 1 && json != null) {
            try {
                String status = json.getString("status");
                // Status arrives as text and is compared with "200" rather than parsed as a
                // number.
                if (status.equalsIgnoreCase("200")) {
                    JsonObject suboData = json.getObject("verification_details");
                    // Skips a details object whose text form has five characters or fewer, so an
                    // empty object does not lock any field.
                    if(suboData!=null && suboData.toString().length()>5){
                        String isVerifyEmail = suboData.getString("is_verify_email");
                        String isVerifyMobile = suboData.getString("is_verify_mobile");
                        String isVerifyPan = suboData.getString("pan_is_verify");
                        // The field holding the email was filled from getEmail in onCreate; once
                        // verified it cannot take focus. The phone field below follows the same
                        // rule.
                        if(isVerifyEmail.equalsIgnoreCase("SUCCESS")){
                            binding.cityInput.setFocusable(false);
                        }
                        if(isVerifyMobile.equalsIgnoreCase("SUCCESS")){
                            binding.zipInput.setFocusable(false);
                        }

                    }
                }else {
                    // Any non-200 status shows the server's msg text.
                    String msg = json.getString("msg");
                    Toast.makeText(this.getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                AppUtils.logDebug(TAG, ":::::exception" + e.getMessage());
            }

        }else if(requestCode==2) {
            try {
                // Cleared first so repeated avatar taps do not stack duplicate entries.
                dummyPhotos.clear();
                JsonArray jsonArray = json.getArray("result");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JsonObject jsonObject = jsonArray.getObject(j);
                    String id = jsonObject.getString("dummy_id");
                    String dummy = jsonObject.getString("dummy_url");
                    dummyPhotos.add(new KeyValue(id,dummy));
                }

                showImageSourceDialog(dummyPhotos);

            } catch (JsonException je) {
                je.printStackTrace();
            } catch (Exception e) {
                AppUtils.logDebug(TAG, ":::::exception" + e.getMessage());
            }
        } else if (requestCode == 3) {
            try {
                AppUtils.logDebug("response======", String.valueOf(json));
                String status = json.getString("status");
                String msg = json.getString("message");
                if (status.equalsIgnoreCase("200")) {
                    // The returned image_name becomes the session photo, and imagePath is reset
                    // like a successful multipart upload.
                    String path = json.getString("image_name");
                    imagePath = null;
                    UserSession.getInstance().setPhoto(path);

                    try {
                        // Reloads the new photo into the toolbar logo, this form's avatar and
                        // ProfileFragment's static image view. Its own try means a failure in any
                        // load is only logged, and the toast below still shows.
                        if (!UserSession.getInstance().getPhoto().isEmpty()) {
                            Picasso.get().load(UserSession.getInstance().getPhoto()).error(R.drawable.dice1).placeholder(R.drawable.dice1).fit().into(MainActivity.toolbarLogo);
                            Picasso.get().load(UserSession.getInstance().getPhoto()).error(R.drawable.dice1).placeholder(R.drawable.dice1).fit().into(binding.avatarImage);
                            Picasso.get().load(UserSession.getInstance().getPhoto()).error(R.drawable.dice1).placeholder(R.drawable.dice1).fit().into(ProfileFragment.profileImageView);
                        }
                    } catch (Exception e) {
                        Log.e("MainActivity::::", "" + e.getMessage());
                    }
                }
                // Shown for both success and failure, using the server's message field (not msg as
                // in request 1).
                Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Shows the exception text instead of a server message. The nested try keeps a
                // failing toast from escaping the callback.
                try {
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e1) {
                    AppUtils.logDebug(TAG, ":::::exception" + e1.getMessage());
                }
            }
        }
    }


    /**
     * Takes year, day and a 1-based month, and passes m-1 because the dialog counts months from 0.
     * A picked date is written back as day/month/year with month+1. For example, choosing 5 March
     * 2000 gives monthOfYear 2 and the text "5/3/2000".
     */
    private void showDatePicker(int y,int d,int m) {
        final Calendar c = Calendar.getInstance();

        try {
            DatePickerDialog dp =new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    binding.addressInput.setText(dayOfMonth+"/"+ (monthOfYear+1)+"/"+year);
                }
            }, y, m-1, d);

            // The latest selectable date is 18 years before now.
            c.add(Calendar.YEAR, -18);
            dp.getDatePicker().setMaxDate(c.getTimeInMillis());

            // The calendar was already moved back 18 years, so this puts the earliest selectable
            // date 118 years before now.
            c.add(Calendar.YEAR, -100);
            dp.getDatePicker().setMinDate(c.getTimeInMillis());

            dp.show();
        } catch ( Exception e) {
        }
    }


    public EditProfile() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set before any field below is read or written.
        binding = ProfileFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The spinner and restoreProfileState both read this shared list.
        states = AppConstants.contestList;
        stateAdapter = new TextListAdapter(getApplicationContext(), states);

        binding.typeSpinner.setPrompt("Select State");
        binding.typeSpinner.setAdapter(stateAdapter);
        stateAdapter.notifyDataSetChanged();
        binding.nameInput.setText(UserSession.getInstance().getTeamName());
        // Closes the screen without saving anything.
        binding.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is ignored, so choosing it leaves the previous stateId in place. The
                // id is read from the row's tv_stateId text, and a non-numeric value is caught and
                // printed.
                if (i != 0) {
                    try {
                        TextView tvHundrun = (TextView)view.findViewById(R.id.tv_stateId);
                        stateId = Integer.valueOf(tvHundrun.getText().toString());

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Only CAMERA is checked. If it is granted, the dummy list is fetched and the
                    // dialog opens from its reply; otherwise three permissions are requested with
                    // code 126 and no dialog opens on this tap.
                    if (ContextCompat.checkSelfPermission(EditProfile.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                        fetchDummyPhotos();
                    }else {
                        ActivityCompat.requestPermissions(EditProfile.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                126);

                    }
            }
        });

        try {
            // Glide falls back to its error drawable for a bad photo URL. The catch only covers
            // exceptions thrown while setting up the request.
            Glide.with(this)
                    .load(UserSession.getInstance().getPhoto())
                    .error(R.drawable.game4)
                    .placeholder(R.drawable.game4)
                    .into(binding.avatarImage);
        } catch (Exception e) {
            binding.avatarImage.setBackgroundResource(R.drawable.avatarbackground);
        }
        // The fields are filled by position in the layout: countryInput gets the name, cityInput
        // the email, zipInput the phone, and addressInput the date of birth. saveProfile reads
        // them back in the same mapping.
        binding.countryInput.setText(UserSession.getInstance().getName());
        binding.cityInput.setText(UserSession.getInstance().getEmail());
        binding.zipInput.setText(UserSession.getInstance().getPhone());
        binding.addressInput.setText(UserSession.getInstance().getDob());

        // Tapping the date field goes through onClick, which opens the date picker instead of
        // allowing typing.
        binding.addressInput.setOnClickListener(this);
        try {
            // A non-numeric or empty stored id is caught, leaving stateId at its earlier value, 0
            // on a fresh activity.
            stateId = Integer.valueOf(UserSession.getInstance().getStateId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        binding.phoneInput.setText(UserSession.getInstance().getAddress());
        // The session stores a missing pincode as the literal text "null", so that text is shown
        // as an empty field.
        if (UserSession.getInstance().getPincode().equalsIgnoreCase("null")) {
            binding.notesInput.setText("");
        } else {
            binding.notesInput.setText(UserSession.getInstance().getPincode());
        }


        // City and state stored as "null" are normalised to empty in the session. A "null" state
        // also clears the state id, but only after stateId has already been parsed above.
        if (UserSession.getInstance().getCity().equalsIgnoreCase("null")) {
            UserSession.getInstance().setCity("");
        }
        if (UserSession.getInstance().getState().equalsIgnoreCase("null")) {
            UserSession.getInstance().setState("");
            UserSession.getInstance().setStateId("");
        }
        binding.saveButton.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);

        // Must run after stateId is parsed and the adapter is attached, because it selects the
        // spinner row by that id.
        restoreProfileState();

        // Requested last so any field locking applies after the fields are filled.
        fetchVerificationDetails();
    }

    // highlights the stored gender and selects the stored state
    private void restoreProfileState() {
        // An empty stored gender leaves the gender field null, so saveProfile will refuse to save
        // until a layout is tapped.
        if (TextUtils.isEmpty(UserSession.getInstance().getGender())) {
            UserSession.getInstance().setGender("");
        } else {
            // The stored value is compared ignoring case. secondLayout is highlighted for male and
            // firstLayout for female, matching the tap handlers in onClick, and the held string is
            // later sent unchanged.
            if (UserSession.getInstance().getGender().equalsIgnoreCase("male")) {
                binding.secondLayout.setBackgroundResource(R.drawable.selected_rounded_rectangle);
                gender = "Male";
                binding.emailText.setTextColor(Color.parseColor("#ffffff"));

                binding.firstLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                binding.nameText.setTextColor(Color.parseColor("#070417"));
                binding.firstLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                binding.firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));

            } else if (UserSession.getInstance().getGender().equalsIgnoreCase("female")) {

                binding.firstLayout.setBackgroundResource(R.drawable.selected_rounded_rectangle);
                gender = "female";
                binding.nameText.setTextColor(Color.parseColor("#ffffff"));
                binding.emailText.setTextColor(Color.parseColor("#070417"));

                binding.secondLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                binding.secondLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                binding.secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));
            } else {
                binding.secondLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                binding.firstLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                binding.nameText.setTextColor(Color.parseColor("#070417"));
                binding.emailText.setTextColor(Color.parseColor("#070417"));

                binding.secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));
                binding.firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));
                binding.secondLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.firstLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Selects each row whose StateItem id equals stateId, so if ids repeat the last match
        // wins. With no match the spinner keeps its default row.
        for (int i = 0; i < states.size(); i++) {
            StateItem state = (StateItem) states.get(i);
            if (state.getId() == stateId) {
                binding.typeSpinner.setSelection(i);
            }
            stateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code for the gallery picker; the camera uses 101 and the crop result 69, all handled
     * in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 100;


    // offers camera, gallery and the dummy photos as profile picture sources
    private void showImageSourceDialog(List dummyPhotos) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.image_dialog_layout);

        GridView imageListView = dialog.findViewById(R.id.image_list_view);
        ImageView closeIcon = (ImageView)dialog.findViewById(R.id.closeIcon);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // The adapter gets the full list, so grid position i and dummyPhotos index i refer to the
        // same entry.
        ImageListAdapter imageListAdapter = new ImageListAdapter(this, dummyPhotos);
        imageListView.setAdapter(imageListAdapter);

        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // ACTION_IMAGE_CAPTURE without an output URI returns only a thumbnail bitmap
                    // in the result's "data" extra, which onActivityResult reads under code 101.
                    startActivityForResult(cameraIntent, 101);
                } else  if(i==1){
                    Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_IMAGE_REQUEST);
                }else {
                    KeyValue keyValue = (KeyValue)dummyPhotos.get(i);
                    uploadDummyPhoto(keyValue.getValue());
                }

                // The dialog closes after any choice, including the ones that launch another
                // activity.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs both a result intent and RESULT_OK; a cancelled pick does nothing.
        if(data!=null && resultCode==Activity.RESULT_OK) {
            if (requestCode == PICK_IMAGE_REQUEST) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    // The content URI is turned into a file path for the multipart upload, while
                    // the avatar shows the URI directly. Clearing the URI first makes the
                    // ImageView reload even if the same URI is set again.
                    imagePath =  uriToPath(selectedImage);
                    binding.avatarImage.setBackground(null);
                    binding.avatarImage.setImageURI(null);
                    binding.avatarImage.setImageURI(selectedImage);
                    new ProfileUploadTask().execute();
                }
            }  else if (requestCode == 101) {
                // The thumbnail is stored in the media store to obtain a URI, which then goes
                // through the same path lookup as a gallery pick.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri uri = bitmapToUri(bitmap);
                if (uri != null) {
                    imagePath =  uriToPath(uri);
                    binding.avatarImage.setBackground(null);
                    binding.avatarImage.setImageURI(null);
                    binding.avatarImage.setImageURI(uri);
                    // Also updates MainActivity's static profile image before the upload finishes.
                    MainActivity.profileImage.setImageURI(uri);
                    new ProfileUploadTask().execute();
                }
            }else  if (resultCode == Activity.RESULT_OK && requestCode == 69) {
                // Request code 69 carries the crop result. The cropped file is decoded, its
                // orientation is adjusted with failures ignored, and it is re-saved as a new JPEG
                // whose path replaces imagePath.
                Uri resultUri = ImageCropHelper.getOutput(data);
                if(resultUri!=null){
                    AppUtils.logDebug(">>>>>>>>>>>>>>>>",""+resultUri);
                    imagePath = uriToPath(resultUri);

                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);
                    Random r = new Random();
                    int i1;
                    // nextInt(10000)+1 yields 1 to 10000, so the file is named for example
                    // profile_pic42.jpg; a repeated number overwrites the older file.
                    i1 = r.nextInt(10000) + 1;
                    try{
                        AppUtils.fixImageOrientation(bitmap,imagePath);
                    }catch (Exception e){}
                    imagePath = saveBitmapToFile(bitmap,EditProfile.this,"profile_pic"+i1+".jpg");
                    binding.avatarImage.setImageURI(null);
                    binding.avatarImage.setImageURI(resultUri);
                    MainActivity.profileImage.setImageURI(resultUri);
                    new ProfileUploadTask().execute();
                }
            }else if (resultCode == 96) {
                ImageCropHelper.getError(data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the clicks registered in onCreate for the date field, the save button and the
        // two gender layouts.
        switch (view.getId()) {
            case R.id.addressInput:
                // parse the current date of birth, if any
                int y=1990, d=1, m=1;
                // Expects year-month-day separated by hyphens. For example "1995-07-23" gives
                // y=1995, m=7, d=23. Empty text, the literal "null", or any other shape keeps the
                // defaults 1990, 1, 1.
                if(!binding.addressInput.getText().toString().equalsIgnoreCase("null") && binding.addressInput.getText().toString().length()>0) {
                    String[] date = binding.addressInput.getText().toString().split("-");
                    if (date.length == 3) {
                        d = Integer.parseInt(date[2]);
                        m = Integer.parseInt(date[1]);
                        y = Integer.parseInt(date[0]);
                    }
                }

                showDatePicker(y,d,m);

                break;
            case R.id.saveButton:
                saveProfile();
                break;
            // firstLayout selects FEMALE and secondLayout selects MALE. Each swaps highlight, text
            // colours and icon tints between the two layouts, mirroring restoreProfileState.
            case R.id.firstLayout:
                gender = "FEMALE";
                binding.firstLayout.setBackgroundResource(R.drawable.selected_rounded_rectangle);
                binding.secondLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                binding.nameText.setTextColor(Color.parseColor("#ffffff"));
                binding.emailText.setTextColor(Color.parseColor("#070417"));
                binding.secondLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));
                binding.firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));

                break;
            case R.id.secondLayout:
                binding.secondLayout.setBackgroundResource(R.drawable.selected_rounded_rectangle);
                binding.firstLayout.setBackgroundResource(R.drawable.rounded_rectangle);
                gender = "MALE";
                binding.nameText.setTextColor(Color.parseColor("#070417"));
                binding.emailText.setTextColor(Color.parseColor("#ffffff"));
                binding.firstLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                binding.secondImage.setColorFilter(Color.parseColor("#070417"), PorterDuff.Mode.SRC_IN);
                binding.secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                binding.firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#070417")));
                break;

        }

    }

    /**
     * Checks run in order name, phone, email, then gender, pincode and date of birth, and the
     * first failure stops the save. The first three mark the offending field with setError. For
     * example, a phone of "98765" has 5 characters, fewer than 10, so zipInput gets the
     * your_mobile error and nothing is sent.
     */
    private void saveProfile() {
        String name = binding.countryInput.getText().toString().trim();
        String phone = binding.zipInput.getText().toString().trim();
        String email = binding.cityInput.getText().toString().trim();
        String dob = binding.addressInput.getText().toString().trim();
        String address = binding.phoneInput.getText().toString().trim();
        String PIN_CODE = binding.notesInput.getText().toString().trim();

        TextView errorOn = null;
        int messageId = 0;

        if (name == null || name.length() < 1) {
            errorOn = binding.countryInput;
            messageId = R.string.error_visitor_name;
        } else  if (phone == null || phone.length() < 10) {
            errorOn = binding.zipInput;
            messageId = R.string.your_mobile;
        } else  if (email == null || !AppUtils.isValidEmail(email)) {
            errorOn = binding.cityInput;
            messageId = R.string.email_valid;
        }

        if (errorOn != null) {
            errorOn.setError(getString(messageId));
            return;
        }

        // gender is null unless a layout was tapped or restoreProfileState matched a stored value.
        if (gender == null || gender.length() < 1) {
            String gender_message = "Need to select any gender";
            Toast.makeText(this, gender_message, Toast.LENGTH_SHORT).show();
            return;
        }  if (PIN_CODE == null || PIN_CODE.length() < 1) {
            String gender_message = "Please Enter the Pin code ";
            Toast.makeText(this, gender_message, Toast.LENGTH_SHORT).show();
            return;
        } else  if (dob == null || dob.length() < 1) {
            errorOn = binding.addressInput;
            messageId = R.string.address;
            errorOn.setError(getString(messageId));
            return;
        }
        // Name, phone, email and pincode are sent trimmed, while date of birth, address and team
        // name are re-read from their fields untrimmed. Values are URI-encoded, apart from user_id
        // and stateId.
        requestBody =
                "user_id=" + UserSession.getInstance().getUserId() +
                "&name=" + Uri.encode(name) +
                "&phone=" + Uri.encode(phone) +
                "&gender=" + Uri.encode(gender) +
                "&dob="+  Uri.encode(binding.addressInput.getText().toString()) +
                "&address="+  Uri.encode(binding.phoneInput.getText().toString()) +
                "&state="+ stateId+
                        "&pincode="+Uri.encode(PIN_CODE) +
                "&email="+ Uri.encode(email)+
                "&team_name="+Uri.encode(binding.nameInput.getText().toString());

        // Uses request code 0 with its own callback, so the activity's onResponse2 never sees this
        // reply.
        new WebServiceCaller(this, "https://app.example/webservices/profile/update_profile.php", 0, requestBody,true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject json, int requestCode) {
                if ( json != null) {
                    try {
                        String status = json.getString("status");
                        String msg = json.getString("msg");
                        // Only a 200 status copies the sent values into UserSession and closes the
                        // screen. The toast uses the application context, which stays valid after
                        // finish().
                        if (status.equalsIgnoreCase("200")) {

                            UserSession.getInstance().setName(name);
                            UserSession.getInstance().setEmail(email);
                            UserSession.getInstance().setPhone(phone);
                            UserSession.getInstance().setDob(binding.addressInput.getText().toString());
                            UserSession.getInstance().setTeamName(binding.nameInput.getText().toString());
                            // The numeric stateId is stored back as text, matching how onCreate
                            // parses it.
                            UserSession.getInstance().setStateId(stateId + "");
                            UserSession.getInstance().setAddress(binding.phoneInput.getText().toString());
                            UserSession.getInstance().setGender(gender);
                            UserSession.getInstance().setPincode(PIN_CODE);

                            finish();
                        }
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }).execute();
    }



    public Uri bitmapToUri(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // insertImage stores the bitmap in the media store and returns its content URI as text,
        // which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(this.getContentResolver(),bitmap, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Resolves a content URI to a file path from the DATA column of the first row. If the resolver
     * returns no cursor, the URI's own path is used, and the cursor is always closed in finally.
     */
    public String uriToPath(Uri uri) {
        String path = "";
        Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Writes a JPEG at quality 40 to the root of external storage and returns its absolute path,
     * even if writing failed. If opening the stream fails, fos stays null and the exception from
     * close is caught and printed.
     */
    public String saveBitmapToFile(Bitmap bitmap, Activity activity,String fname) {
        ContextWrapper cw = new ContextWrapper(activity);
        File file = new File(Environment.getExternalStorageDirectory() + "/"+fname);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Sends each path as an "image" file part with user_id and api_key form fields, and returns
     * the first entry of the reply list. Any exception, including an empty reply, returns "". It
     * does blocking network work, so it is called from the upload task's background thread.
     */
    public String uploadProfilePicture( ArrayList imageFilepath) {

        File[] file = new File[imageFilepath.size()];

        for (int i=0; i<imageFilepath.size(); i++) {
            file[i] = new File((String) imageFilepath.get(i));
        }
        try {
            String charset = "UTF-8";
            String requestURL = "https://app.example/webservices/profile/upload_profile_picture.php";
            MultipartRequest multipart = new MultipartRequest(requestURL, charset);

            multipart.addHeaderField("User-Agent", "CodeJava");
            multipart.addHeaderField("Test-Header", "Header-Value");
            multipart.addFormField("user_id", UserSession.getInstance().getUserId());
            multipart.addFormField("api_key", UserSession.getSessionKey());

            for (int i=0; i<imageFilepath.size(); i++) {
                multipart.addFilePart("image", file[i]);
            }

            List response = multipart.finish();

            System.out.println("SERVER REPLIED:" + response);

            return (String) response.get(0);
        } catch ( Exception ex) {
            System.err.println("Error in exception " + ex);
        }

        return "";
    }
    /**
     * A spinner dialog is shown on the UI thread, uploadProfilePicture runs in the background, and
     * the reply is parsed back on the UI thread.
     */
    private class ProfileUploadTask extends AsyncTask<Void, Void, String> {
        private ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(EditProfile.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Updating...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            ArrayList arrayList = new ArrayList();
            // String concatenation turns a null imagePath into the text "null" rather than failing
            // here.
            arrayList.add(""+imagePath);
            // Perform the upload in the background
            String response = uploadProfilePicture(arrayList);
            return response;
        }

        @Override
        public void onPostExecute(String response) {
            // Handle the result of the upload
            progressDialog.dismiss();
            try {
                // An empty or unparseable reply, or a missing field, ends in the catch and is
                // shown as a toast with the exception message.
                JsonObject json = new JsonObject(response);
                AppUtils.logDebug("response======", String.valueOf(json));
                String status = json.getString("status");
                String msg = json.getString("message");
                // On status 200 the returned image_name becomes the session photo, imagePath is
                // reset, and MainActivity.loadProfileImage is called; the message toast shows
                // either way.
                if (status.equalsIgnoreCase("200")) {
                    String path = json.getString("image_name");
                    imagePath = null;
                    UserSession.getInstance().setPhoto(path);
                    UserSession.getInstance().setPhoto(path);
                    MainActivity.loadProfileImage();
                }
                Toast.makeText(EditProfile.this, "" + msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(EditProfile.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
