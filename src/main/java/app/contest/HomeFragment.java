/*
 * Shows the contest home screen: a tab pager holding four game-list fragments, plus an
 * auto-scrolling banner slider filled from a dashboard request. onViewCreated wires the tabs and
 * the banner page listener, and both it and onResume call loadHomepage, whose reply comes back
 * through onResponse2 with method id 1. That handler rebuilds the shared banners list, rebuilds
 * the slider, and then reads update details to decide whether to show an update dialog. The dialog
 * either opens the store page or downloads a package through ApkDownloadTask, which saves it to a
 * Download folder and launches the installer. bindBanner draws each banner and sends taps to a
 * screen chosen by the banner's label.
 */
package app.contest;

import app.disposables.CompositeDisposable;
import app.binding.ShimmerListBinding;

import app.model.Tag;

import app.model.UserSession;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import app.adapter.BannerAdapter;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.BrowsePageActivity;
import com.torlaro.android.activity.ReferEarnActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HomeFragment extends Fragment implements WebServiceCaller.ResponseCallback, BannerAdapter.BannerClickListener {

    public static String gameType = "";
    /**
     * Set only by the int constructor; the no-argument constructor leaves it at 0.
     */
    int sportsType = 0;
    ShimmerListBinding binding;
    /**
     * Cleared, together with pendingFragments, on every non-null dashboard reply.
     */
    private ArrayList pendingItems = new ArrayList();
    String TAG = "LiveFragment";
    private ArrayList pendingFragments = new ArrayList();

    private String subtitle = "";
    /**
     * Tag objects rebuilt from the reply's "banner" array. The same list is handed to
     * BannerAdapter, and the page listener uses its size to find the last banner.
     */
    ArrayList banners = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Overwritten on every bindBanner call, so it only holds the address of the most recently
     * bound banner, or null if that one failed to parse.
     */
    private URI bannerUri;
    /**
     * lastPage keeps the previous settled banner position and currentPage the latest scrolled one.
     * Both start at 0, and the wraparound logic in onViewCreated compares them.
     */
    int lastPage;
    int currentPage;

    public HomeFragment() {
        AppUtils.logDebug(TAG, "::::UpcomingFragment");
    }

    /**
     * game_id is fixed at 1 and the user id comes from the session singleton. Passing method id 1
     * with this as the callback is what makes onResponse2 handle the reply.
     */
    private void loadHomepage() {
        String url = "https://api.example/webservices/dashboard/get_homepage_details.php?" + "game_id=1&user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(getActivity(), url, 1, "", false, this).execute();
    }

    /**
     * Builds a new adapter over the shared banners list each time a reply arrives, with this
     * fragment as the click listener so every page is drawn by bindBanner. Auto-scroll then starts
     * with cycling turned on.
     */
    private void setupBannerSlider() {
        BannerAdapter bannerSliderAdapter = new BannerAdapter(getActivity(), banners, R.layout.banner_item, (BannerAdapter.BannerClickListener) this);
        binding.autoPager.setAdapter(bannerSliderAdapter);
        bannerSliderAdapter.notifyDataSetChanged();

        binding.autoPager.setInterval(6000);
        binding.autoPager.setDirection(AutoScrollViewPager.Direction.RIGHT);
        binding.autoPager.setCycle(true);
        binding.autoPager.setBorderAnimation(true);
        binding.autoPager.setSlideBorderMode(AutoScrollViewPager.SlideBorderMode.NONE);
        binding.autoPager.startAutoScroll();
    }

    /**
     * Reads the installed versionCode, which stays 0 if the package lookup fails, and shows the
     * dialog only when it is strictly lower than the server's. For example, installed 12 and
     * server 13 shows the dialog, while 13 against 13 shows nothing.
     */
    private void showUpdateDialog(String title, int versionCode, String versionDesc, String versionName, String app_link, int isHardUpdate, String updatedBy) {
        Log.d(TAG, ":::: Popup Display");
        AppUtils.logDebug("VERSION_CODE=", versionCode + "");
        int installedVersion = 0;
        try {
            installedVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppUtils.logDebug("app_versionCode=", "" + installedVersion);
        if (installedVersion < versionCode) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_app, null);
            builder.setView(dialogView);

            TextView titleTextView = dialogView.findViewById(R.id.tvTitle);
            titleTextView.setText(title);

            titleTextView = dialogView.findViewById(R.id.description);
            // Uses the compact HTML mode on Android N and later and the single-argument form on
            // older releases.
            titleTextView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(versionDesc, Html.FROM_HTML_MODE_COMPACT)
                    : Html.fromHtml(versionDesc)
            );
            // The link movement method is what makes links inside the HTML description react to
            // taps.
            titleTextView.setClickable(true);
            titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

            AlertDialog alertDialog = builder.create();

            Button btnUpdate = dialogView.findViewById(R.id.btnUpdate);
            btnUpdate.setOnClickListener(view -> startUpdate(updatedBy, app_link, view));

            View btnSkip = dialogView.findViewById(R.id.btnSkip);
            // A hard update hides the skip button and makes the dialog non-cancelable, so back
            // presses cannot close it and only the update button remains.
            if (isHardUpdate == 1) {
                btnSkip.setVisibility(View.GONE);
                alertDialog.setCancelable(false);
            }
            btnSkip.setOnClickListener(view -> dismissDialog(alertDialog, view));

            alertDialog.show();
        }
    }

    /**
     * The comparison with "NORMAL" ignores case and opens the store page through a market URI. Any
     * other value downloads from app_link instead. A null updatedBy throws inside the try and is
     * only logged.
     */
    private void startUpdate(String updatedBy, String app_link, View view) {
        try {
            if (updatedBy.equalsIgnoreCase("NORMAL")) {
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } else {
                // The link must be non-empty and start with "http", which also accepts https
                // links. Otherwise only a toast is shown.
                if (app_link == null || app_link.isEmpty() || !app_link.startsWith("http")) {
                    Toast.makeText(getActivity(), "Invalid update URL", Toast.LENGTH_SHORT).show();

                } else {

                    // Either permission helper reporting success is enough to go on to the
                    // download.
                    boolean hasPermission = AppUtils.requestStorageMediaPermission(getActivity()) || AppUtils.requestWriteStoragePermission(getActivity());
                    if (!hasPermission) {
                        Toast.makeText(getActivity(), "Permission denied to write storage", Toast.LENGTH_SHORT).show();
                    } else {
                        // On Android R and later without all-files access, this opens the system
                        // settings page and returns without downloading, so the user has to tap
                        // update again after granting access.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                return;
                            }
                        }
                        new ApkDownloadTask(app_link).execute();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UpdateError", "Error: " + e.getMessage());
        }

    }

    /**
     * An inner, non-static task, so it uses the fragment's getActivity for dialogs, paths and the
     * installer. It shows a progress dialog first, downloads in the background, updates the
     * message as progress arrives, and dismisses the dialog with a toast when done.
     */
    class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {

        private final String apkUrl;
        private final String logTag = "DownloadNewVersion";
        private ProgressDialog progressDialog;

        public ApkDownloadTask(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            // The execute arguments are passed along, but downloadApk takes the address only from
            // apkUrl.
            return downloadApk(voids);
        }

        private Boolean downloadApk(String... voids) {
            try {
                URL url = new URL(WebServiceCaller.backendUrl(apkUrl));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();

                // The loop below computes its percentage against this length.
                long fileLength = connection.getContentLength();
                String directoryPath;
                // On Android 14 and later the file goes into the app-specific external files
                // folder; on older releases it goes into a Download folder at the shared external
                // storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    directoryPath = getActivity().getExternalFilesDir(null) + "/Download/";
                } else {
                    directoryPath = Environment.getExternalStorageDirectory() + "/Download/";
                }

                File directory = new File(directoryPath);
                // Creates any missing folders on the path; the result is not checked.
                directory.mkdirs();
                File outputFile = new File(directory, "app-update.apk");

                // Deletes a file left from an earlier download before the new one is written.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(outputFile);

                byte[] data = new byte[1024];
                long total = 0;
                int count;
                int lastPublishedProgress = 0;

                // Reads in 1024-byte chunks and adds up the bytes read, so total is the running
                // amount downloaded.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The multiply is done in long arithmetic before the integer division.
                    // Example: 1,500,160 of 5,000,000 bytes gives 150,016,000 / 5,000,000 = 30,
                    // which is published once. Since lastPublishedProgress starts at 0, 0% is
                    // never published. A chunk that jumps from 29 to 31 skips 30 entirely.
                    int progress = (int) (total * 100 / fileLength);

                    // Publish progress only if it's a multiple of 10 and changed
                    if (progress % 10 == 0 && progress != lastPublishedProgress) {
                        publishProgress(progress);
                        lastPublishedProgress = progress;
                    }

                    output.write(data, 0, count);
                }

                output.close();
                input.close();

                // The installer is launched as soon as the file is written, before true is
                // returned.
                installApk(directoryPath);
                return true;
            } catch (Exception e) {
                AppUtils.logDebug(logTag, "Update Error: " + e.getMessage());
            }
            return false;
        }

        /**
         * Rebuilds the same path that downloadApk wrote to. From Android N on, the file is shared
         * through a FileProvider whose authority is the package name plus ".provider"; older
         * releases use a plain file URI.
         */
        private void installApk(String directoryPath) {
            File apkFile = new File(directoryPath + "app-update.apk");
            Uri apkUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", apkFile);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // The MIME type of Android packages, so the system routes the intent to the package
            // installer.
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI that the FileProvider produced.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(installIntent);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts as an indeterminate "Downloading..." message. Non-cancelable settings keep
            // the dialog up until onDownloadFinished dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onDownloadFinished(result);
        }

        /**
         * Dismisses the progress dialog, then shows "Update Done" for true and "Error: Try Again"
         * for false.
         */
        protected void onDownloadFinished(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            Toast.makeText(getActivity(), result ? "Update Done" : "Error: Try Again", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            onDownloadProgress(progress);
        }

        protected void onDownloadProgress(Integer... progress) {
            super.onProgressUpdate(progress);
            // Only 100 counts as above 99 and shows "Finishing..."; a value of 40, for example,
            // shows "Downloading... 40%".
            String message = progress[0] > 99 ? "Finishing..." : "Downloading... " + progress[0] + "%";
            progressDialog.setMessage(message);
        }
    }

    /**
     * Closes the update dialog when the skip button is tapped.
     */
    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Stores the sport type given by the caller; everything else starts as it does in the
     * no-argument constructor.
     */
    public HomeFragment(int sportsType) {
        this.sportsType = sportsType;
        AppUtils.logDebug(TAG, "::::Sports Type " + sportsType);

    }

    /**
     * Keeps two parallel raw lists. addFragment appends to both, so index i pairs fragment i with
     * title i, and getCount uses only the fragments list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List fragments;
        private List titles;

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return (CharSequence) this.titles.get(i);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            ArrayList fragments = new ArrayList();
            this.fragments = fragments;
            this.titles = new ArrayList();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }

        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Stores the binding that every other method uses, so those methods need the view to exist
     * already.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ShimmerListBinding inflate = ShimmerListBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    /**
     * Hides the top shimmer and asks for the dashboard again each time the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        binding.shimmerTop.setVisibility(View.GONE);
        loadHomepage();

    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Linking the tabs to the pager makes the tab labels come from
        // TabPagerAdapter.getPageTitle.
        this.binding.tabs.setupWithViewPager(this.binding.pager);
        this.binding.tabs.setTabGravity(0);
        setupTabs();
        // onPageScrolled records the latest position. Once scrolling settles, the code checks
        // whether the page changed since the last settle. If it did not, a swipe at an edge
        // bounced back: with 4 banners, staying on 3 jumps to 0, and staying on 0 jumps to 3.
        // Because lastPage starts at 0, a first settle on page 0 also counts as no movement and
        // jumps to the last banner.
        binding.autoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i7) {
                // wrap around when the scroll settles again on the first or last banner
                if (i7 == 0) {
                    if (currentPage == lastPage) {
                        int lastPosition = banners.size() - 1;
                        if (currentPage == lastPosition) {
                            binding.autoPager.setCurrentItem(0);
                        } else if (currentPage == 0) {
                            binding.autoPager.setCurrentItem(lastPosition);
                        }
                    } else {
                        lastPage = currentPage;
                    }

                    Log.d("ScrollState", "currentPosition: " + currentPage);

                }
            }

            @Override
            public void onPageSelected(int i7) {

            }
        });
        // A dashboard request is made here and again in onResume, which follows.
        loadHomepage();
    }

    /**
     * Uses the child fragment manager because the pages live inside this fragment. The four tabs
     * appear in the order they are added.
     */
    private void setupTabs() {
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(new UpcomingFragment(), "Tournament");
        viewPagerAdapter.addFragment(new NewLeagueFragment(), "H2H Game");
        viewPagerAdapter.addFragment(new ContestListFragment3(), "Number Game");
        viewPagerAdapter.addFragment(new ContestListFragment2(), "Ludo Game");
        this.binding.pager.setAdapter(viewPagerAdapter);
    }

    /**
     * The refresh spinner and the shimmer are cleared for every reply, but only method 1 with a
     * non-null object is parsed. Banners are parsed first, so a missing or badly typed key
     * anywhere lands in the single catch and skips the rest, including the update check.
     */
    @Override
    public void onResponse2(json.JsonObject jsonObject, int method) {
        binding.refreshLayout.setRefreshing(false);

        binding.shimmerTop.setVisibility(View.GONE);
        if (method == 1) {
            if (jsonObject != null) {
                pendingFragments.clear();
                pendingItems.clear();

                binding.footer.setVisibility(View.GONE);
                try {

                    banners.clear();
                    json.JsonArray banner = jsonObject.getJsonArray("banner");
                    for (int i = 0; i < banner.length(); i++) {
                        json.JsonObject banObject = banner.getJsonObject(i);
                        int id = banObject.getInt("id");
                        String label = banObject.getString("name");
                        String code = banObject.getString("banner_type");
                        // The banner's name is passed twice, while its id and banner_type fill the
                        // other arguments.
                        Tag tag = new Tag(id, label, code, label);
                        banners.add(tag);
                    }
                    setupBannerSlider();



                    // Every update field is required; a missing one throws into the catch below,
                    // and no dialog is shown.
                    json.JsonObject update_details = jsonObject.getJsonObject("update_details");
                    String title_text = update_details.getString("title_text");
                    int versionCode = update_details.getInt("versionCode");
                    String versionDesc = update_details.getString("versionDesc");
                    String versionName = update_details.getString("versionName");
                    String updated_by = update_details.getString("updated_by");
                    String app_link = update_details.getString("app_link");
                    int isHardUpdate = update_details.getInt("isHardUpdate");
                    showUpdateDialog(title_text, versionCode, versionDesc, versionName, app_link, isHardUpdate, updated_by);


                } catch (Exception e) {
                    Log.e("++++", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called by the adapter for each page. The banner's code is parsed as a URL; if parsing fails
     * it becomes null, and Picasso then shows only the placeholder image.
     */
    @Override
    public void bindBanner(View view, List models, int pos) {
        ImageView imageView = view.findViewById(R.id.imageView);

        Tag tag = (Tag) models.get(pos);
        String link = tag.getCode();

        try {
            bannerUri = new URL(link).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            bannerUri = null;
            e.printStackTrace();
        }
        Picasso.get().load(bannerUri == null ? null : bannerUri.toString()).fit()
                .placeholder(R.drawable.defult)
                .into(imageView);

        // Taps are routed by comparing the label without regard to case. TELEGRAM stores the
        // channel link in the note, opens it, and returns. OTHER opens the in-app browser page
        // when the note is null and otherwise passes the note to openTelegram.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                banners.get(pos);
                if (tag.getLabel().equalsIgnoreCase("REFERRAL")) {
                    Intent intent = new Intent(getActivity(), ReferEarnActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold);
                }
                if (tag.getLabel().equalsIgnoreCase("TELEGRAM")) {
                    tag.setNote("https://t.me/examplechannel");
                    AppUtils.openTelegram(getActivity(), "https://t.me/examplechannel", tag.getLabel());
                    return;
                }

                if (tag.getLabel().equalsIgnoreCase("OTHER")) {
                    if (tag.getNote() == null) {
                        Intent intent = new Intent(getActivity(), BrowsePageActivity.class);
                        intent.putExtra("title", "Details");
                        intent.putExtra("url", tag.getNote());
                        startActivity(intent);
                    } else {
                        AppUtils.openTelegram(getActivity(), tag.getNote(), tag.getLabel());
                    }
                } else if (tag.getLabel().equalsIgnoreCase("ADD_CASH")) {
                    // Opens the add-cash screen with a preset amount of "100" and an empty source,
                    // started for a result with request code 103.
                    Intent intent = new Intent(getActivity(), AddCashActivity.class);
                    intent.putExtra("amount", "100");
                    intent.putExtra("from", "");
                    startActivityForResult(intent, 103);
                    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.hold);
                }

            }
        });
    }
}
