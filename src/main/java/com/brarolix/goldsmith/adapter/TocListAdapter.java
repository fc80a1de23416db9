/*
 * Feeds an expandable table of contents whose groups are part titles and whose children are
 * chapter labels, with toc_chapters[g] holding the chapters of toc_parts[g]. The constructor takes
 * both arrays ready made; fillGroupData replaces them by loading parts from TOC_PartsProvider and
 * then, through getChildren, each part's chapters from TOC_ChapterProvider by part id. Group and
 * child text is rendered as HTML, and the group indicator drawable is switched between normal and
 * expanded state.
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
import com.brarolix.goldsmith.database.TOC_ChapterProvider;
import com.brarolix.goldsmith.database.TOC_PartsProvider;
import com.brarolix.goldsmith.pojo.TocChaptersPojo;
import com.brarolix.goldsmith.pojo.TocPartsPojo;

import java.util.ArrayList;

public class TocListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private String[] toc_parts;	
	private String[][] toc_chapters;
	TextView tv;
	private ArrayList<TocChaptersPojo> mChapterDataList;
	private ArrayList<TocPartsPojo> mPartsDataList;
	/**
	 * Holds each part's id at the same index as its title in toc_parts; getChildren uses it to
	 * look up chapters.
	 */
	private int [] part_ids;
	
	public TocListAdapter(Context context, 
						  String[] grps, 
						  String[][] chaps) {
		mContext = context;
		toc_parts = grps;
		toc_chapters = chaps;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return toc_chapters[groupPosition][childPosition];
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
			convertView = inf.inflate(R.layout.toc_child_view, null);
			
		}
		TextView tv = (TextView) convertView.findViewById(R.id.child_txt);
		// Because the text goes through Html.fromHtml, the "\n" that getAllChildData puts between
		// title and author is treated as whitespace, not a line break.
		tv.setText(Html.fromHtml(child));
		

		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return toc_chapters[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return toc_parts[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return toc_parts.length;
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}		
	
	private static final int[] EMPTY_STATE_SET = {};
	private static final int[] GROUP_EXPANDED_STATE_SET =
	    {android.R.attr.state_expanded};
	/**
	 * Index 0 is the collapsed state and index 1 the expanded state; getGroupView picks one from
	 * isExpanded.
	 */
	private static final int[][] GROUP_STATE_SETS = {
	    EMPTY_STATE_SET, // 0
	    GROUP_EXPANDED_STATE_SET // 1
	};
	
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		String group = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.toc_group_view, null);
			
		}
		
	
		tv = (TextView) convertView.findViewById(R.id.grp_txt);
		ImageView iv = (ImageView) convertView.findViewById(R.id.toc_grp_img);

	    // Both branches make the indicator visible; only parts with chapters have their drawable
	    // state set, so a part with none keeps whatever state its drawable already has.
	    if (getChildrenCount(groupPosition) == 0) {
	        iv.setVisibility(View.VISIBLE);  
	        
	    } else {
	    	iv.setVisibility(View.VISIBLE);    
	        Drawable d = iv.getDrawable();
	        int stateSetIndex =  (isExpanded ? 1 : 0);
	        // Setting the state set lets a state-aware drawable change its image, e.g. isExpanded
	        // true gives index 1, {state_expanded}.
	        d.setState(GROUP_STATE_SETS[stateSetIndex]);
	    }
			
		tv.setText(Html.fromHtml(group));
		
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
	
	public void fillGroupData() {	
		mPartsDataList = TOC_PartsProvider.getPartsAll(mContext);
		toc_parts = new String[mPartsDataList.size()];
		part_ids = new int[mPartsDataList.size()];
		
		TocPartsPojo data;
		for(int i=0; i< toc_parts.length; i++){
			data = mPartsDataList.get(i);
			toc_parts[i] = data.getTitle();
			part_ids[i] = data.getPartId();
		}
		
		Log.v("TAg",""+part_ids.length);		
		// One row per part; each inner array is sized later by getChildren from that part's
		// chapter count.
		toc_chapters = new String[part_ids.length][];
		
		getChildren();
		
	}	//fillGroupData()
	
    public void getChildren(){	
    	// Relies on part_ids being filled first, as fillGroupData does, since each row is loaded
    	// by the part id at the same index.
    	for(int i=0;i<toc_chapters.length;i++){
    		toc_chapters[i] = getAllChildData(part_ids[i]);		
    	}  
    	Log.v("size",""+toc_chapters[0].length);	
    }
	
	public String[] getAllChildData(int id){
		Log.v("inside", "getAllChildData");
		// The field is overwritten on each call, so after getChildren it holds only the last
		// part's chapters.
		mChapterDataList = TOC_ChapterProvider.getChapterDataById(mContext, id);		
		Log.v("listsize",""+mChapterDataList.size());
		String[] temp = new String[mChapterDataList.size()];
		TocChaptersPojo data;
		for(int i=0;i<temp.length;i++) {
			data = mChapterDataList.get(i);
			// A null or empty author gives just the title; otherwise title "A" and author "B" give
			// "A\nB".
			if(data.getAuthor()==null || data.getAuthor().length() <= 0) 
				temp[i] = data.getTitle();
			else
				temp[i] = data.getTitle() + "\n" + data.getAuthor();
			Log.v("data",""+temp[i]);
		}
		return temp;
	}
}
