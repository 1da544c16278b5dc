/*
 * Wraps a LinearLayout-rooted progress item, exposing its ProgressBar, a container and ten
 * TextViews as public final fields. The static bind is the only entry point. It looks up each
 * child by ID under the given root, throws NullPointerException for the first one missing, and
 * otherwise builds the instance through the private constructor. Every field of a returned
 * instance is therefore non-null and fixed for its lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * View binding for a progress item layout with a {@link LinearLayout} root.
 */
public final class ProgressItemBinding {

    /**
     * The root given to bind, cast to LinearLayout; all the other fields were found by searching
     * below it.
     */
    private final LinearLayout rootView;

    public final ProgressBar progress;

    /**
     * Filled from ID progress_container.
     */
    public final LinearLayout container;

    public final TextView header;

    public final TextView summary;

    /**
     * The four detail fields use IDs detail_a through detail_d, one each, looked up in that order.
     */
    public final TextView detailA;

    public final TextView detailB;

    public final TextView detailC;

    public final TextView detailD;

    /**
     * Filled from ID progress_footer, while footerNote uses footer_note.
     */
    public final TextView footer;

    public final TextView footerNote;

    public final TextView hint;

    public final TextView timestamp;



    /**
     * Private; bind is the only caller, so the null checks there cover every argument.
     */
    private ProgressItemBinding(LinearLayout rootView, ProgressBar progress,
            LinearLayout container, TextView header, TextView summary, TextView detailA,
            TextView detailB, TextView detailC, TextView detailD, TextView footer, TextView footerNote,
            TextView hint, TextView timestamp) {
        // Assignments only, with nothing validated here.
        this.rootView = rootView;
        this.progress = progress;
        this.container = container;
        this.header = header;
        this.summary = summary;
        this.detailA = detailA;
        this.detailB = detailB;
        this.detailC = detailC;
        this.detailD = detailD;
        this.footer = footer;
        this.footerNote = footerNote;
        this.hint = hint;
        this.timestamp = timestamp;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static ProgressItemBinding bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        ProgressBar _progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        // Checks run in field order. The first absent ID throws, and the lookups after it never
        // run.
        if (_progress == null) {
            // The message carries the resource name from getResourceName, for example ending in
            // id/progress, so the failing ID is readable in the stack trace.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }

        // Uses ID progress_container, not an ID named container.
        LinearLayout _container = ViewBindings.findChildViewById(rootView, R.id.progress_container);
        if (_container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_container));
        }

        TextView _header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (_header == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }

        TextView _summary = ViewBindings.findChildViewById(rootView, R.id.summary);
        if (_summary == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summary));
        }

        TextView _detailA = ViewBindings.findChildViewById(rootView, R.id.detail_a);
        if (_detailA == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_a));
        }

        TextView _detailB = ViewBindings.findChildViewById(rootView, R.id.detail_b);
        if (_detailB == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_b));
        }

        TextView _detailC = ViewBindings.findChildViewById(rootView, R.id.detail_c);
        if (_detailC == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_c));
        }

        TextView _detailD = ViewBindings.findChildViewById(rootView, R.id.detail_d);
        if (_detailD == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_d));
        }

        // Uses ID progress_footer for the footer field.
        TextView _footer = ViewBindings.findChildViewById(rootView, R.id.progress_footer);
        if (_footer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_footer));
        }

        TextView _footerNote = ViewBindings.findChildViewById(rootView, R.id.footer_note);
        if (_footerNote == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_note));
        }

        TextView _hint = ViewBindings.findChildViewById(rootView, R.id.hint);
        if (_hint == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint));
        }

        TextView _timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
        if (_timestamp == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timestamp));
        }

        // The root is cast only after all twelve children are found. A root that is not a
        // LinearLayout therefore passes every lookup and fails here with ClassCastException.
        return new ProgressItemBinding((LinearLayout)rootView, _progress, _container, _header,
                _summary, _detailA, _detailB, _detailC, _detailD, _footer, _footerNote, _hint,
                _timestamp);
    }

}
