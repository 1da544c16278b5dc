/*
 * Binds a layout whose root is a LinearLayout, exposing a large set of image, animated-image, text
 * and container views that are each found once. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves each required ID in a fixed order, throws on the first
 * one absent, takes the root by cast, and feeds everything into the private constructor. The root
 * fills two slots, the private root field and panelC, so getRoot and panelC return one object. No
 * field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.torlaro.android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of an inflated layout, each looked up once by its ID.
 */
public final class MediaGridBinding {
    /**
     * Same object as panelC; bind casts the inflated root once and passes it into both constructor
     * slots.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final GifImageView gifBottom;
    @NonNull
    public final GifImageView gifMiddle2;
    @NonNull
    public final GifImageView gifMiddle;
    @NonNull
    public final GifImageView gifTop;
    /**
     * The numbered image fields correspond one-to-one to R.id.image_1 through R.id.image_29 in
     * bind. Their declaration order here does not follow their numbers or the constructor's
     * parameter order.
     */
    @NonNull
    public final ImageView image10;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image11;
    @NonNull
    public final ImageView image12;
    @NonNull
    public final ImageView image13;
    @NonNull
    public final ImageView image14;
    @NonNull
    public final ImageView image15;
    @NonNull
    public final ImageView image16;
    @NonNull
    public final ImageView image17;
    @NonNull
    public final ImageView image18;
    @NonNull
    public final ImageView image19;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image20;
    @NonNull
    public final ImageView image21;
    @NonNull
    public final ImageView image22;
    @NonNull
    public final ImageView image23;
    @NonNull
    public final ImageView image24;
    @NonNull
    public final ImageView image25;
    @NonNull
    public final ImageView image26;
    @NonNull
    public final ImageView image27;
    @NonNull
    public final ImageView image28;
    @NonNull
    public final ImageView image29;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    @NonNull
    public final ImageView image8;
    @NonNull
    public final ImageView image9;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textF;
    /**
     * A descendant found under R.id.panel, distinct from panelC, which is the root itself.
     */
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final LinearLayout panelA;
    @NonNull
    public final LinearLayout panelB;
    /**
     * Never looked up by ID: bind sets it from the cast root, so it is the same LinearLayout as
     * root.
     */
    @NonNull
    public final LinearLayout panelC;
    @NonNull
    public final LinearLayout panelD;
    @NonNull
    public final LinearLayout panelE;
    @NonNull
    public final LinearLayout panelF;
    /**
     * Typed as plain View, so any view class found under R.id.divider is accepted; the other
     * fields have narrower types, and a view of the wrong class under their IDs fails with
     * ClassCastException rather than the missing-ID message.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters follow bind's lookup order, with the root placed first. Many share a type, so
     * swapping two ImageView, TextView or LinearLayout arguments at the call site still compiles
     * and silently wires the wrong views to the fields.
     */
    private MediaGridBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout panel,
            @NonNull TextView title,
            @NonNull GifImageView gifTop,
            @NonNull GifImageView gifBottom,
            @NonNull View divider,
            @NonNull ImageView image1,
            @NonNull ImageView image2,
            @NonNull ImageView image3,
            @NonNull ImageView image4,
            @NonNull ImageView image5,
            @NonNull ImageView image6,
            @NonNull ImageView image7,
            @NonNull ImageView image8,
            @NonNull ImageView image9,
            @NonNull LinearLayout panelA,
            @NonNull LinearLayout panelB,
            @NonNull LinearLayout panelC,
            @NonNull GifImageView gifMiddle,
            @NonNull GifImageView gifMiddle2,
            @NonNull LinearLayout panelD,
            @NonNull LinearLayout panelE,
            @NonNull TextView label,
            @NonNull ImageView image10,
            @NonNull ImageView image11,
            @NonNull ImageView image12,
            @NonNull ImageView image13,
            @NonNull ImageView image14,
            @NonNull ImageView image15,
            @NonNull ImageView image16,
            @NonNull ImageView image17,
            @NonNull ImageView image18,
            @NonNull TextView caption,
            @NonNull LinearLayout panelF,
            @NonNull TextView textA,
            @NonNull TextView textB,
            @NonNull ImageView image19,
            @NonNull ImageView image20,
            @NonNull TextView textC,
            @NonNull TextView textD,
            @NonNull TextView textE,
            @NonNull TextView textF,
            @NonNull ImageView image21,
            @NonNull ImageView image22,
            @NonNull ImageView image23,
            @NonNull ImageView image24,
            @NonNull ImageView image25,
            @NonNull ImageView image26,
            @NonNull ImageView image27,
            @NonNull ImageView image28,
            @NonNull ImageView image29) {
        // root and panelC are given the same object by bind, so these two assignments store one
        // reference twice.
        this.root = root;
        this.panel = panel;
        this.title = title;
        this.gifTop = gifTop;
        this.gifBottom = gifBottom;
        this.divider = divider;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        // The two middle animated views are looked up between the panels, which is why they sit
        // here in the parameter order rather than beside gifTop and gifBottom.
        this.gifMiddle = gifMiddle;
        this.gifMiddle2 = gifMiddle2;
        this.panelD = panelD;
        this.panelE = panelE;
        this.label = label;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.image15 = image15;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.caption = caption;
        this.panelF = panelF;
        this.textA = textA;
        this.textB = textB;
        this.image19 = image19;
        this.image20 = image20;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.image21 = image21;
        this.image22 = image22;
        this.image23 = image23;
        this.image24 = image24;
        this.image25 = image25;
        this.image26 = image26;
        this.image27 = image27;
        this.image28 = image28;
        this.image29 = image29;
    }

    /**
     * Passes no parent and no attachment, so the root's layout_ attributes yield no layout params
     * and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static MediaGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is given to the inflater even when attachToParent is false, so layout
     * params for that parent are generated; when attachToParent is true the caller must pass a
     * parent.
     */
    @NonNull
    public static MediaGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated view itself rather than
        // parent; the optional attach is then done by addView, which keeps the value passed to
        // bind correct.
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs every lookup in the order written and throws a NullPointerException naming the first
     * missing ID; nothing after it is checked. For example, if R.id.image_4 and R.id.caption are
     * both absent, only image_4 is reported, since images 5 to 9 and every later lookup never run.
     */
    @NonNull
    public static MediaGridBinding bind(@NonNull View rootView) {
        // Reused across all lookups so each throw site passes missingId exactly the ID that
        // failed.
        int id;
        id = R.id.panel;
        LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
        if (panel == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.gif_top;
        GifImageView gifTop = ViewBindings.findChildViewById(rootView, id);
        if (gifTop == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.gif_bottom;
        GifImageView gifBottom = ViewBindings.findChildViewById(rootView, id);
        if (gifBottom == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // Assigned to View, so this lookup can only fail by the ID being absent, not by the view's
        // class.
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // Images 1 to 9 are resolved in a consecutive run, right after the header views; each has
        // the same required check.
        id = R.id.image_1;
        ImageView image1 = ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_2;
        ImageView image2 = ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_3;
        ImageView image3 = ViewBindings.findChildViewById(rootView, id);
        if (image3 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_4;
        ImageView image4 = ViewBindings.findChildViewById(rootView, id);
        if (image4 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_5;
        ImageView image5 = ViewBindings.findChildViewById(rootView, id);
        if (image5 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_6;
        ImageView image6 = ViewBindings.findChildViewById(rootView, id);
        if (image6 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_7;
        ImageView image7 = ViewBindings.findChildViewById(rootView, id);
        if (image7 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_8;
        ImageView image8 = ViewBindings.findChildViewById(rootView, id);
        if (image8 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_9;
        ImageView image9 = ViewBindings.findChildViewById(rootView, id);
        if (image9 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // panelA and panelB are looked up before the root is cast, so their failures are reported
        // ahead of a wrong root type.
        id = R.id.panel_a;
        LinearLayout panelA = ViewBindings.findChildViewById(rootView, id);
        if (panelA == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.panel_b;
        LinearLayout panelB = ViewBindings.findChildViewById(rootView, id);
        if (panelB == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // The root view itself fills this slot
        LinearLayout panelC = (LinearLayout) rootView;
        // The root was cast to LinearLayout just above; a root of another type fails there with
        // ClassCastException only after every earlier lookup has passed.
        id = R.id.gif_middle;
        GifImageView gifMiddle = ViewBindings.findChildViewById(rootView, id);
        if (gifMiddle == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.gif_middle_2;
        GifImageView gifMiddle2 = ViewBindings.findChildViewById(rootView, id);
        if (gifMiddle2 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.panel_d;
        LinearLayout panelD = ViewBindings.findChildViewById(rootView, id);
        if (panelD == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.panel_e;
        LinearLayout panelE = ViewBindings.findChildViewById(rootView, id);
        if (panelE == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // The label is checked before the second image run, so a missing label hides any missing
        // image_10 to image_18.
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // Images 10 to 18 form the second consecutive run; the constructor receives them in the
        // same sequence.
        id = R.id.image_10;
        ImageView image10 = ViewBindings.findChildViewById(rootView, id);
        if (image10 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_11;
        ImageView image11 = ViewBindings.findChildViewById(rootView, id);
        if (image11 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_12;
        ImageView image12 = ViewBindings.findChildViewById(rootView, id);
        if (image12 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_13;
        ImageView image13 = ViewBindings.findChildViewById(rootView, id);
        if (image13 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_14;
        ImageView image14 = ViewBindings.findChildViewById(rootView, id);
        if (image14 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_15;
        ImageView image15 = ViewBindings.findChildViewById(rootView, id);
        if (image15 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_16;
        ImageView image16 = ViewBindings.findChildViewById(rootView, id);
        if (image16 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_17;
        ImageView image17 = ViewBindings.findChildViewById(rootView, id);
        if (image17 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_18;
        ImageView image18 = ViewBindings.findChildViewById(rootView, id);
        if (image18 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // caption and panel_f are checked between the second image run and the text views.
        id = R.id.caption;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.panel_f;
        LinearLayout panelF = ViewBindings.findChildViewById(rootView, id);
        if (panelF == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // textA and textB come before images 19 and 20, matching the interleaved order of the
        // constructor's parameters.
        id = R.id.text_a;
        TextView textA = ViewBindings.findChildViewById(rootView, id);
        if (textA == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.text_b;
        TextView textB = ViewBindings.findChildViewById(rootView, id);
        if (textB == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // Images 19 and 20 sit between textB and textC in both the lookup and the parameter order,
        // apart from the other numbered runs.
        id = R.id.image_19;
        ImageView image19 = ViewBindings.findChildViewById(rootView, id);
        if (image19 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_20;
        ImageView image20 = ViewBindings.findChildViewById(rootView, id);
        if (image20 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // textC to textF are resolved consecutively, followed by the final image run.
        id = R.id.text_c;
        TextView textC = ViewBindings.findChildViewById(rootView, id);
        if (textC == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.text_d;
        TextView textD = ViewBindings.findChildViewById(rootView, id);
        if (textD == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.text_e;
        TextView textE = ViewBindings.findChildViewById(rootView, id);
        if (textE == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.text_f;
        TextView textF = ViewBindings.findChildViewById(rootView, id);
        if (textF == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // Images 21 to 29 form the last run, so a missing ID here is reported only after every
        // earlier view was found.
        id = R.id.image_21;
        ImageView image21 = ViewBindings.findChildViewById(rootView, id);
        if (image21 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_22;
        ImageView image22 = ViewBindings.findChildViewById(rootView, id);
        if (image22 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_23;
        ImageView image23 = ViewBindings.findChildViewById(rootView, id);
        if (image23 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_24;
        ImageView image24 = ViewBindings.findChildViewById(rootView, id);
        if (image24 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_25;
        ImageView image25 = ViewBindings.findChildViewById(rootView, id);
        if (image25 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_26;
        ImageView image26 = ViewBindings.findChildViewById(rootView, id);
        if (image26 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_27;
        ImageView image27 = ViewBindings.findChildViewById(rootView, id);
        if (image27 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.image_28;
        ImageView image28 = ViewBindings.findChildViewById(rootView, id);
        if (image28 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // The final required check; reaching the constructor call means every looked-up ID was
        // present with a compatible class.
        id = R.id.image_29;
        ImageView image29 = ViewBindings.findChildViewById(rootView, id);
        if (image29 == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // panelC is passed twice, first as the getRoot value and again in its own slot. Arguments
        // must stay aligned with the constructor's parameter order, since many neighbours share a
        // type.
        return new MediaGridBinding(
                panelC,
                panel,
                title,
                gifTop,
                gifBottom,
                divider,
                image1,
                image2,
                image3,
                image4,
                image5,
                image6,
                image7,
                image8,
                image9,
                panelA,
                panelB,
                panelC,
                gifMiddle,
                gifMiddle2,
                panelD,
                panelE,
                label,
                image10,
                image11,
                image12,
                image13,
                image14,
                image15,
                image16,
                image17,
                image18,
                caption,
                panelF,
                textA,
                textB,
                image19,
                image20,
                textC,
                textD,
                textE,
                textF,
                image21,
                image22,
                image23,
                image24,
                image25,
                image26,
                image27,
                image28,
                image29);
    }

    /**
     * Returns the inflated root, the same instance exposed as panelC.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds the exception message from the ID's full resource name via the root's Resources; an
     * ID those resources do not know makes getResourceName throw Resources.NotFoundException
     * instead.
     */
    @NonNull
    private static String missingId(@NonNull View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}
