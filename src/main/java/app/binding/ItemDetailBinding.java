/*
 * Collects typed references to the views of a layout whose root is a LinearLayout, so other code
 * can set texts, images and visibility without its own id lookups. Both inflate overloads inflate
 * the layout resource and hand the root to bind. bind looks up forty-three descendants in a fixed
 * order, takes the root itself as footerLayout, and only then calls the private constructor. The
 * first lookup that finds nothing ends bind with a NullPointerException naming that id.
 * waitingLayout and bankCodeText are not looked up separately; the constructor points them at the
 * same objects as actionLayout and captionTextTwo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * {@link View} binding class for the layout with id 2131558451.
 */
public final class ItemDetailBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Declared as plain View, so bind accepts whatever view class carries this id. Only View
     * methods are available on it without a further cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout actionLayout;
    public final LinearLayout waitingLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout bodyLayoutTwo;

    /**
     * The root view itself.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView detailTextOne;

    @NonNull
    public final TextView detailTextTwo;

    @NonNull
    public final TextView detailTextThree;

    @NonNull
    public final GifImageView animationGifOne;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final GifImageView animationGifTwo;

    @NonNull
    public final LinearLayout extraLayoutOne;

    @NonNull
    public final LinearLayout extraLayoutTwo;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final LinearLayout extraLayoutThree;

    @NonNull
    public final LinearLayout extraLayoutFour;

    @NonNull
    public final TextView extraTextTwo;

    @NonNull
    public final TextView extraTextThree;

    @NonNull
    public final TextView extraTextFour;

    @NonNull
    public final TextView extraTextFive;

    @NonNull
    public final TextView extraTextSix;

    @NonNull
    public final CircularImageView avatarCircleOne;

    @NonNull
    public final CircularImageView avatarCircleTwo;

    @NonNull
    public final LinearLayout contentLayoutThree;

    @NonNull
    public final RelativeLayout overlayLayoutOne;

    @NonNull
    public final RelativeLayout overlayLayoutTwo;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView captionTextTwo;
    public final TextView bankCodeText;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Takes one argument per looked-up view plus the root twice, once as rootLayout and once as
     * footerLayout, because bind passes the same cast root for both. It fills the two alias fields
     * itself, so it has two fewer parameters than the class has view fields (45 against 47).
     */
    private ItemDetailBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
            @NonNull TextView headingText, @NonNull TextView captionText,
            @NonNull TextView footerText, @NonNull FrameLayout frameContainer,
            @NonNull View dividerView, @NonNull ImageView avatarImage,
            @NonNull ProgressBar progressBar, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull LinearLayout actionLayout,
            @NonNull Button actionButton, @NonNull TextView actionText,
            @NonNull LinearLayout bodyLayout, @NonNull LinearLayout bodyLayoutTwo,
            @NonNull LinearLayout footerLayout, @NonNull TextView detailTextOne,
            @NonNull TextView detailTextTwo, @NonNull TextView detailTextThree,
            @NonNull GifImageView animationGifOne, @NonNull TextView statusText,
            @NonNull GifImageView animationGifTwo, @NonNull LinearLayout extraLayoutOne,
            @NonNull LinearLayout extraLayoutTwo, @NonNull TextView extraText,
            @NonNull LinearLayout extraLayoutThree, @NonNull LinearLayout extraLayoutFour,
            @NonNull TextView extraTextTwo, @NonNull TextView extraTextThree,
            @NonNull TextView extraTextFour, @NonNull TextView extraTextFive,
            @NonNull TextView extraTextSix, @NonNull CircularImageView avatarCircleOne,
            @NonNull CircularImageView avatarCircleTwo, @NonNull LinearLayout contentLayoutThree,
            @NonNull RelativeLayout overlayLayoutOne, @NonNull RelativeLayout overlayLayoutTwo,
            @NonNull TextView nameText, @NonNull TextView captionTextTwo,
            @NonNull LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.headingText = headingText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionLayout = actionLayout;
        // Copies the reference just stored in actionLayout, so both fields name one LinearLayout.
        this.waitingLayout = this.actionLayout;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.bodyLayout = bodyLayout;
        this.bodyLayoutTwo = bodyLayoutTwo;
        // bind passes the root here as well, so for every binding built by bind, footerLayout is
        // the same object that getRoot returns.
        this.footerLayout = footerLayout;
        this.detailTextOne = detailTextOne;
        this.detailTextTwo = detailTextTwo;
        this.detailTextThree = detailTextThree;
        this.animationGifOne = animationGifOne;
        this.statusText = statusText;
        this.animationGifTwo = animationGifTwo;
        this.extraLayoutOne = extraLayoutOne;
        this.extraLayoutTwo = extraLayoutTwo;
        this.extraText = extraText;
        this.extraLayoutThree = extraLayoutThree;
        this.extraLayoutFour = extraLayoutFour;
        this.extraTextTwo = extraTextTwo;
        this.extraTextThree = extraTextThree;
        this.extraTextFour = extraTextFour;
        this.extraTextFive = extraTextFive;
        this.extraTextSix = extraTextSix;
        this.avatarCircleOne = avatarCircleOne;
        this.avatarCircleTwo = avatarCircleTwo;
        this.contentLayoutThree = contentLayoutThree;
        this.overlayLayoutOne = overlayLayoutOne;
        this.overlayLayoutTwo = overlayLayoutTwo;
        this.nameText = nameText;
        this.captionTextTwo = captionTextTwo;
        // After this line, bankCodeText and captionTextTwo hold the same TextView reference.
        this.bankCodeText = this.captionTextTwo;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the same object as footerLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument inflate with no parent and no attach, so the returned root is
        // standalone and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs. With a
        // non-null parent, the root still gets layout params built from that parent.
        View root = inflater.inflate(2131558451, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true. The view is attached
            // before bind runs, so if bind then throws, the root stays in parent without a
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception at the end can report the id whose lookup
        // returned null.
        int id;
        // A break from anywhere inside this block skips the return and lands on the exception
        // code. Only a full run through all forty-three lookups reaches the constructor.
        missingId: {
            id = 2131361988;
            // The generic return is cast to TextView at this assignment. A view of an unrelated
            // class with this id throws ClassCastException instead of reaching the missing-id
            // path.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362033;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362041;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131362043;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131362135;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = 2131362209;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = 2131362315;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131362367;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362368;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362390;
            // Because the local is typed View, this lookup can never fail the cast; only absence
            // makes it break.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131362822;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131362846;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362869;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362886;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131363030;
            // The one LinearLayout found here is later stored in both actionLayout and
            // waitingLayout.
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131363060;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363063;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131363065;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131363066;
            LinearLayout bodyLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayoutTwo == null) {
                break missingId;
            }

            // The root is not searched for; it is cast and kept as footerLayout. The cast runs
            // before the remaining lookups, so a root that is not a LinearLayout throws
            // ClassCastException here even if later children are missing.
            LinearLayout layoutFooter = (LinearLayout) rootView;

            id = 2131363167;
            TextView detailTextOne = ViewBindings.findChildViewById(rootView, id);
            if (detailTextOne == null) {
                break missingId;
            }

            id = 2131363225;
            TextView detailTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailTextTwo == null) {
                break missingId;
            }

            id = 2131363228;
            TextView detailTextThree = ViewBindings.findChildViewById(rootView, id);
            if (detailTextThree == null) {
                break missingId;
            }

            id = 2131363242;
            // A failure here discards every view already found; nothing from earlier lookups is
            // kept, and the exception names only this id.
            GifImageView animationGifOne = ViewBindings.findChildViewById(rootView, id);
            if (animationGifOne == null) {
                break missingId;
            }

            id = 2131363331;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363336;
            GifImageView animationGifTwo = ViewBindings.findChildViewById(rootView, id);
            if (animationGifTwo == null) {
                break missingId;
            }

            id = 2131363463;
            LinearLayout extraLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (extraLayoutOne == null) {
                break missingId;
            }

            id = 2131363488;
            LinearLayout extraLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (extraLayoutTwo == null) {
                break missingId;
            }

            id = 2131363823;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = 2131363849;
            LinearLayout extraLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (extraLayoutThree == null) {
                break missingId;
            }

            id = 2131363952;
            LinearLayout extraLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (extraLayoutFour == null) {
                break missingId;
            }

            // Ids are not tried in ascending order: this one is larger than the three that follow.
            // If this view and extraTextThree were both absent, the message would name this id,
            // because it is tried first.
            id = 2131364076;
            TextView extraTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (extraTextTwo == null) {
                break missingId;
            }

            id = 2131364047;
            TextView extraTextThree = ViewBindings.findChildViewById(rootView, id);
            if (extraTextThree == null) {
                break missingId;
            }

            id = 2131364050;
            TextView extraTextFour = ViewBindings.findChildViewById(rootView, id);
            if (extraTextFour == null) {
                break missingId;
            }

            id = 2131364061;
            TextView extraTextFive = ViewBindings.findChildViewById(rootView, id);
            if (extraTextFive == null) {
                break missingId;
            }

            id = 2131364119;
            TextView extraTextSix = ViewBindings.findChildViewById(rootView, id);
            if (extraTextSix == null) {
                break missingId;
            }

            id = 2131364161;
            CircularImageView avatarCircleOne = ViewBindings.findChildViewById(rootView, id);
            if (avatarCircleOne == null) {
                break missingId;
            }

            id = 2131364162;
            CircularImageView avatarCircleTwo = ViewBindings.findChildViewById(rootView, id);
            if (avatarCircleTwo == null) {
                break missingId;
            }

            // Order again decides the reported id. This id is larger than those for
            // overlayLayoutOne and nameText that follow, yet it is tried before them.
            id = 2131364204;
            LinearLayout contentLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutThree == null) {
                break missingId;
            }

            id = 2131364195;
            RelativeLayout overlayLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayoutOne == null) {
                break missingId;
            }

            id = 2131364225;
            RelativeLayout overlayLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayoutTwo == null) {
                break missingId;
            }

            id = 2131364200;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131364315;
            // The TextView found here becomes both captionTextTwo and bankCodeText.
            TextView captionTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTextTwo == null) {
                break missingId;
            }

            id = 2131364318;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Several
            // neighbouring parameters share a type, such as the runs of TextView and LinearLayout,
            // so a swap would compile and bind the wrong views without any error. rootView goes
            // first, and layoutFooter, the same object, goes in the footerLayout slot.
            return new ItemDetailBinding((LinearLayout) rootView, titleText, subtitleText,
                    firstLayout, secondLayout, thirdLayout, headingText, captionText, footerText,
                    frameContainer, dividerView, avatarImage, progressBar, leftIcon, rightIcon,
                    actionLayout, actionButton, actionText, bodyLayout, bodyLayoutTwo,
                    layoutFooter, detailTextOne, detailTextTwo, detailTextThree, animationGifOne,
                    statusText, animationGifTwo, extraLayoutOne, extraLayoutTwo, extraText,
                    extraLayoutThree, extraLayoutFour, extraTextTwo, extraTextThree, extraTextFour,
                    extraTextFive, extraTextSix, avatarCircleOne, avatarCircleTwo,
                    contentLayoutThree, overlayLayoutOne, overlayLayoutTwo, nameText,
                    captionTextTwo, bottomLayout);
        }
        // getResourceName expands the id into its full package:type/entry name for the message. It
        // throws Resources.NotFoundException if the id has no resource, and that exception then
        // replaces this one.
        String missingId = rootView.getResources().getResourceName(id);
        // Because of this throw, inflate and bind never return a binding with a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
