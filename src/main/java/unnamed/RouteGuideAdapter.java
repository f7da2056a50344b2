/*
 * Feeds an ExpandableListView with AMap navigation route guidance: each AMapNaviRouteGuideGroup in
 * the list is a group row and its segments are the child rows. Group and child views are inflated
 * from AMap navi layouts, with their subviews cached in a holder stored as the view's tag and
 * rebound on reuse. Icon types from groups and segments become drawables through getIconRes, which
 * indexes iconResources for types 0 to 15 and defers negative types to getActionIconRes. The list
 * is read by position on every call and is never copied or modified here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;

import java.util.List;

public final class RouteGuideAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Kept by reference; every count and row lookup reads it directly by position.
     */
    public List<AMapNaviRouteGuideGroup> groups;
    /**
     * Sixteen entries for icon types 0 to 15. Types 0 and 1 both map to action0, and type 15
     * reuses action9.
     */
    public int iconResources[] = {R.drawable.amap_navi_action0, R.drawable.amap_navi_action0,
        R.drawable.amap_navi_action2, R.drawable.amap_navi_action3,
        R.drawable.amap_navi_action4,
        R.drawable.amap_navi_action5,
        R.drawable.amap_navi_action6, R.drawable.amap_navi_action7,
        R.drawable.amap_navi_action8, R.drawable.amap_navi_action9, R.drawable.amap_navi_action10,
        R.drawable.amap_navi_action11, R.drawable.amap_navi_action12,
        R.drawable.amap_navi_action13,
        R.drawable.amap_navi_action14, R.drawable.amap_navi_action9};

    public RouteGuideAdapter(Context context, List<AMapNaviRouteGuideGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((AMapNaviRouteGuideGroup) groups.get(groupPosition)).getSegments().get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, unique only within one group, which is consistent with
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        try {
            // Inflate and look up subviews only for a fresh row; a recycled convertView already
            // carries its ChildViewHolder as the tag, which saves repeated findViewById calls.
            if (convertView == null) {
                convertView = ViewInflater.inflate(this.context, R.layout.amap_navi_lbs_naviguide_item_child, null);
                childHolder = new ChildViewHolder();
                childHolder.icon = (ImageView) convertView.findViewById(R.id.navi_sdk_iv_childIcon);
                childHolder.detail = (TextView) convertView.findViewById(R.id.navi_sdk_tv_childDetail);
                childHolder.divider = convertView.findViewById(R.id.navi_sdk_line);

                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildViewHolder) convertView.getTag();
            }

            AMapNaviRouteGuideSegment routeGuide = (AMapNaviRouteGuideSegment) groups.get(groupPosition).getSegments().get(childPosition);

            if (routeGuide != null) {
                // The step icon type goes through getIconRes, so out-of-range types still get a
                // drawable.
                childHolder.icon.setBackgroundResource(getIconRes(routeGuide.getStepIconType()));
                childHolder.detail.setText(routeGuide.getDescription());
            }

            // The divider is shown only under the last child of a group and hidden on every other
            // child. It is set on each bind, so reused rows do not keep a stale state.
            childHolder.divider.setVisibility((isLastChild ? View.VISIBLE : View.GONE));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // List.get throws if groupPosition is outside the list; an empty segment list gives 0
        // children.
        return groups.get(groupPosition).getSegments().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        try {
            if (convertView == null) {
                convertView = ViewInflater.inflate(this.context, R.layout.amap_navi_lbs_naviguide_item_group, null);
                groupHolder = new GroupViewHolder();
                groupHolder.icon = (ImageView) convertView.findViewById(R.id.navi_sdk_iv_groupIcon);
                groupHolder.textBefore = (TextView) convertView.findViewById(R.id.navi_sdk_tv_before);
                groupHolder.textGroupName = (TextView) convertView.findViewById(R.id.navi_sdk_tv_groupName);
                groupHolder.textAfter = (TextView) convertView.findViewById(R.id.navi_sdk_tv_after);

                groupHolder.textGroupDetail = (TextView) convertView.findViewById(R.id.navi_sdk_tv_groupDetail);
                groupHolder.actionIcon = (ImageView) convertView.findViewById(R.id.navi_sdk_iv_action);
                groupHolder.divider = convertView.findViewById(R.id.navi_sdk_line);

                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupViewHolder) convertView.getTag();
            }

            AMapNaviRouteGuideGroup routeGroup = groups.get(groupPosition);

            if (routeGroup != null) {
                int iconType = (routeGroup.getGroupIconType());
                groupHolder.icon.setBackgroundResource(getIconRes(iconType));
                groupHolder.textGroupName.setText(routeGroup.getGroupName());

                // Types -1 and -2 are the ones getActionIconRes maps to the action_start and
                // action_end drawables. They hide the distance detail and the arrow and show
                // textBefore; only -1 also shows textAfter.
                if (iconType == -1 || iconType == -2) {
                    groupHolder.textGroupDetail.setVisibility(View.GONE);
                    groupHolder.actionIcon.setVisibility(View.GONE);
                    groupHolder.textBefore.setVisibility(View.VISIBLE);
                    if (iconType == -1) {
                        groupHolder.textBefore.setText(this.context.getResources().getString(com.moor.imkf.R.drawable.abc_btn_borderless_material));
                        groupHolder.textAfter.setVisibility(View.VISIBLE);
                        groupHolder.textAfter.setText(this.context.getResources().getString(com.moor.imkf.R.drawable.abc_btn_check_to_on_mtrl_015));
                    } else {
                        groupHolder.textAfter.setVisibility(View.GONE);
                        groupHolder.textBefore.setText(this.context.getResources().getString(com.moor.imkf.R.drawable.abc_btn_colored_material));
                    }
                } else {
                    groupHolder.textBefore.setVisibility(View.GONE);
                    groupHolder.textAfter.setVisibility(View.GONE);
                    groupHolder.textGroupDetail.setVisibility(View.VISIBLE);

                    // The detail reads as the formatted group length, a space, then the
                    // traffic-light count when it is above zero. For example, 3 lights appends
                    // 红绿灯3个, while 0 lights leaves only the distance and a trailing space.
                    StringBuilder description = new StringBuilder();
                    description.append(DistanceFormatter.format(routeGroup.getGroupLen()));
                    description.append(" ");
                    if (routeGroup.getTrafficLightsCount() > 0) {
                        description.append("红绿灯");
                        description.append(routeGroup.getTrafficLightsCount());
                        description.append("个");

                    }
                    groupHolder.textGroupDetail.setText(description.toString());
                    groupHolder.actionIcon.setVisibility(View.VISIBLE);
                    // The arrow and divider follow the expanded state: expanded shows the up arrow
                    // with no divider, and collapsed shows the down arrow with the divider under
                    // the row.
                    if (isExpanded) {
                        groupHolder.actionIcon.setBackgroundResource(R.drawable.amap_navi_up);
                        groupHolder.divider.setVisibility(View.GONE);
                    } else {
                        groupHolder.actionIcon.setBackgroundResource(R.drawable.amap_navi_down);
                        groupHolder.divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        // False because ids are list positions, which change when the list does.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private int getIconRes(int iconType) {
        int resId = R.drawable.amap_navi_action0;
        try {
            // Types above 15 fall back to iconResources[9]. For example, type 20 gives action9 and
            // type 4 gives iconResources[4]. Negative types go to getActionIconRes.
            if (iconType > 15) {
                resId = iconResources[9];
            } else if (iconType < 0) {
                resId = getActionIconRes(iconType);
            } else {
                resId = iconResources[iconType];
            }
        } catch (Exception e) {
            e.printStackTrace();
            resId = R.drawable.amap_navi_action0;
        }
        return resId;
    }

    public static int getActionIconRes(int action) {
        int res = R.drawable.amap_navi_action0;
        // Only -1 and -2 have their own drawables; any other value, including other negatives,
        // keeps the default action0.
        switch (action) {
            case -1:
                res = R.drawable.amap_navi_action_start;
                break;
            case -2:
                res = R.drawable.amap_navi_action_end;
                break;
        }
        return res;
    }

    /**
     * Caches a group row's subviews; one instance is stored as the tag of each inflated group
     * view.
     */
    public static final class GroupViewHolder {
        public ImageView icon;
        public TextView textBefore;
        public TextView textGroupName;
        public TextView textAfter;
        public TextView textGroupDetail;
        public ImageView actionIcon;
        public View divider;
    }

    /**
     * Does the same caching for child rows, stored as the tag of each inflated child view.
     */
    public static final class ChildViewHolder {
        public ImageView icon;
        public TextView detail;
        public View divider;
    }

}
