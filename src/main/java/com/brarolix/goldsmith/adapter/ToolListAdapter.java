/*
 * Shows tool headings as groups and their text entries as children from the two arrays given to
 * the constructor, where toolChildren[g] holds the entries of toolGroups[g]. Unlike
 * TocListAdapter, both levels are set as plain text, while the group indicator drawable is
 * switched between normal and expanded state the same way.
 */
package com.brarolix.goldsmith.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolix.goldsmith.R;

public class ToolListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private String [] toolGroups;
	private String [][] toolChildren;
	
	/**
	 * The arrays are stored by reference, and contentList needs an entry for every heading because
	 * getChildrenCount indexes it by group position.
	 */
	public ToolListAdapter(Context context, String [] headingList, String [][] contentList){
		
		mContext = context;
		toolGroups = headingList;
		toolChildren = contentList;
		
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return toolChildren[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		String child = (String) getChild(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.tools_list_child, null);
			
		}
		TextView tv = (TextView) convertView.findViewById(R.id.child_txt);
		tv.setText(child);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return toolChildren[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		
		return toolGroups[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return toolGroups.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
	
		return groupPosition;
	}
	
	private static final int[] EMPTY_STATE_SET = {};
	private static final int[] GROUP_EXPANDED_STATE_SET =
	    {android.R.attr.state_expanded};
	private static final int[][] GROUP_STATE_SETS = {
	    EMPTY_STATE_SET, // 0
	    GROUP_EXPANDED_STATE_SET // 1
	};

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		String group = (String) getGroup(groupPosition);
		Log.d("String with out  html", group);
		// Logs the heading both raw and parsed through Html.fromHtml; only the raw string is
		// displayed.
		Log.d("String With out html", ""+Html.fromHtml(group));
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.tools__list_group, null);
			
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.grp_txt);
		ImageView iv = (ImageView) convertView.findViewById(R.id.grp_img);
		
		 // Both branches make the indicator visible; only groups with children get their drawable
		 // state set from isExpanded, e.g. expanded gives index 1, {state_expanded}.
		 if (getChildrenCount(groupPosition) == 0) {
		        iv.setVisibility(View.VISIBLE);  
		        
		    } else {
		    	iv.setVisibility(View.VISIBLE);    
		        Drawable d = iv.getDrawable();
		        int stateSetIndex =  (isExpanded ? 1 : 0);
		        d.setState(GROUP_STATE_SETS[stateSetIndex]);
		    }
		
		// Set as plain text, so any HTML tags in a heading appear literally.
		tv.setText(group);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
