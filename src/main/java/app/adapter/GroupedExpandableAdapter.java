/*
 * Feeds an ExpandableListView from an ordered groups list and a children map that is keyed by each
 * group object and holds a List per group. Row views are inflated from the two layout ids only
 * when no recycled view is given, then filled by the ExpandableBinder callback together with the
 * style id. updateData swaps both collections and asks the list to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupedExpandableAdapter extends BaseExpandableListAdapter {

    int styleId;
    HashMap children;
    private Context context;
    private ArrayList groups = new ArrayList();
    private int groupLayoutId;
    ExpandableBinder listener;
    private int childLayoutId;


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Callback that fills rows; bindGroup also receives the group's child count and its first
     * child, so a header can show details of its children.
     */
    public interface ExpandableBinder {
        void bindGroup(int groupCount, int groupPosition, View convertView, boolean isExpanded, Object groupItem, Object childItem, int style);

        void bindChild(View convertView, Object childItem, int style);
    }

    /**
     * Both collections are replaced together so group keys and child lists stay in step before
     * notifyDataSetChanged triggers a redraw.
     */
    public void updateData(ArrayList groups, HashMap children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    public GroupedExpandableAdapter(ArrayList groups, HashMap children, Context context, int groupLayoutId, int childLayoutId, ExpandableBinder listener, int style) {
        this.groups = groups;
        this.context = context;
        this.children = children;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
        this.listener = listener;
        this.styleId = style;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group object by position, then its list in children; each group must map to
        // a List in children for this and getChildrenCount to work.
        return ((List) this.children.get(this.groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = convertView;

        // Only a missing view is inflated; a recycled one is reused and simply rebound below.
        if (convertView == null)
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(this.childLayoutId, null);

        listener.bindChild(view, getChild(groupPosition, childPosition), styleId);
        return view;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List) this.children.get(this.groups.get(groupPosition))).size();
    }


    @Override
    public Object getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(this.groupLayoutId, null);
        }

        // Passes child 0, so every group's list needs at least one child before its header is
        // drawn.
        listener.bindGroup(getChildrenCount(groupPosition), groupPosition, view, isExpanded, groups.get(groupPosition), getChild(groupPosition, 0), styleId);
        return view;
    }


    @Override
    public boolean hasStableIds() {
        // False because the ids are plain positions, which shift when the data changes.
        return false;
    }
}
