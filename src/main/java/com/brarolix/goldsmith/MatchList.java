/*
 * Searches section titles for a term, either across everything when the intent type is "full" or
 * within one chapter id when it is "chapter", and lists the matches. Titles, chapter ids and ref
 * ids are copied into static arrays that the static EfficientAdapter reads, so the adapter is
 * attached only after they are filled. Tapping a row opens BookReaderActivity with that row's ids,
 * the term, the type and the list size; an empty result shows a dialog whose OK button closes the
 * screen.
 */
package com.brarolix.goldsmith;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarolix.goldsmith.database.TOC_subchapters_Provider;
import com.brarolix.goldsmith.pojo.TocSectionsPojo;

import java.util.ArrayList;

public class MatchList extends Activity {
	
	ListView lv;
	/**
	 * Static so the static adapter and later screens of the same process see the same values; a
	 * new search overwrites them.
	 */
	static String term;
	String type;
	
	static String[] values = null;
	static String[] content = null;
	static String[] cid = null;
	static int[] rid = null;
	private int listsize;
	
	public void onCreate(Bundle savedInstanceState){		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchlist);
				
		lv = (ListView)findViewById(R.id.mlist);
		
		Bundle bundle = getIntent().getExtras();
		type = bundle.getString("type");
		term = bundle.getString("texttosearch");
		
		ArrayList<TocSectionsPojo> matchList = new ArrayList<TocSectionsPojo>();
		
		EfficientAdapter mAdapter = new EfficientAdapter(this);
		
		// A type other than "full" or "chapter" leaves matchList as the empty list made above,
		// which leads to the "No results found." dialog.
		if(type.equalsIgnoreCase("full")){
			matchList = TOC_subchapters_Provider.findEveryWhere(this, term);
			
		}else if(type.equalsIgnoreCase("chapter")){
			String chapterId = bundle.getString("chapterid");
			matchList = TOC_subchapters_Provider.findInParticularChapter(this, chapterId, term);
		}
		
		Log.v("SEARCH>>>>>",""+matchList.size());
		
		// Zero matches skip the arrays and adapter entirely and go to the dialog branch.
		if (matchList.size() != 0) {
			
			TocSectionsPojo data;
			listsize = matchList.size();
			values = new String[matchList.size()];
			content = new String[matchList.size()];
			cid = new String[matchList.size()];
			rid = new int[matchList.size()];
	
			for (int p = 0; p < matchList.size(); p++) {
				data = matchList.get(p);
	
				values[p] = data.getTitle();
				cid[p] = data.getChapterId();
				System.out.println("Chapter id =======" + cid[p]);
				rid[p] = data.getRefId();
	
			}
	
			// Attached only after values is filled, since getCount returns values.length.
			lv.setAdapter(mAdapter);
	
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
	
					System.out.println("cid=========and position >>>>>>>>>> "
							+ cid[position] + "position" + position);
	
					Intent i = new Intent(MatchList.this,
							BookReaderActivity.class);
					i.putExtra("callfrom", "matchlist");
					i.putExtra("listsize", listsize);
					i.putExtra("searchFlag", "1");
					i.putExtra("position", position);
					i.putExtra("cid", cid[position]);
					i.putExtra("rid", rid[position]);
					System.out.println("cid:::::" + cid[position]);
					System.out.println("rid:::::" + rid[position]);
					i.putExtra("sterm", term);
					i.putExtra("type", type);
					// With FLAG_ACTIVITY_NO_HISTORY the reader is not kept in the back stack once
					// the user leaves it.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivity(i);
	
				}
			});
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("No results found.")
					.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							MatchList.this.finish();
						}
					});
			final AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}
	
	/**
	 * Efficient Adapter. It helps to change the view's contents dynamically but
	 * without losing your place in the list.
	 */
	public static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		/**
		 * Returns the list size.
		 */
		public int getCount() {
			return values.length;
		}

		/**
		 * Returns the item in the given position.
		 */
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Returns Id of the item.
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returns holded view for the list in the particular position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A null convertView means a new row is inflated and its TextView cached in a
			// ViewHolder tag; a recycled row reuses the cached TextView instead of searching
			// again.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.search_result_list_style, null);

				// Creates a ViewHolder and stores a reference to the child view
				holder = new ViewHolder();
				holder.text1 = (TextView) convertView
						.findViewById(R.id.heading);
				// To save the above Holder I use the method setTag
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Titles go through Html.fromHtml, so markup stored in a title is rendered rather than
			// shown as text.
			holder.text1.setText(Html.fromHtml(values[position]));

			return convertView;
		}

		static class ViewHolder {
			TextView text1;
		}
	}
}
