/*
 * Puts each adapter into an ExpandableListView on a Robolectric activity and lets layout run. It
 * then reads back the visible row texts and whether each group icon shows the expanded state. TOC
 * groups come from database rows and render their HTML, while tool rows come from arrays and show
 * text as written.
 */
package com.brarolix.goldsmith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolix.goldsmith.adapter.TocListAdapter;
import com.brarolix.goldsmith.adapter.ToolListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * A field initializer, so every test method gets a fresh activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private ExpandableListView show(ExpandableListAdapter adapter) {
		ExpandableListView list = new ExpandableListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Layout is queued, and idling the main looper creates the row views before they are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Text of each row the list shows, groups and expanded children alike. */
	private static String rows(ExpandableListView list) {
		// Only rows that are laid out are children, so the children of collapsed groups are
		// absent.
		String[] rows = new String[list.getChildCount()];
		for (int i = 0; i < rows.length; i++) {
			View row = list.getChildAt(i);
			TextView text = (TextView) row.findViewById(R.id.child_txt);
			// A row without child_txt is a group row and is read through grp_txt.
			rows[i] = (text != null ? text : (TextView) row.findViewById(R.id.grp_txt)).getText().toString();
		}
		return Arrays.toString(rows);
	}

	private static boolean iconExpanded(ExpandableListView list, int row, int imageId) {
		int[] state = ((ImageView) list.getChildAt(row).findViewById(imageId)).getDrawable().getState();
		// The group icon's drawable state holds state_expanded while its group is open, and the
		// tests check both states.
		return Arrays.stream(state).anyMatch(s -> s == android.R.attr.state_expanded);
	}

	@Test
	public void tocShowsPartsWithTheirChapters() {
		BookRows.part(activity, 1, "<i>Metals</i>");
		BookRows.part(activity, 2, "Alloys");
		BookRows.twoChapters(activity);
		BookRows.chapter(activity, "3", 2, "Bronze &amp; brass", "", 3);
		// The groups are filled by fillGroupData from the rows written above, before the list is
		// shown.
		TocListAdapter adapter = new TocListAdapter(activity, null, null);
		adapter.fillGroupData();

		ExpandableListView list = show(adapter);
		assertEquals("[Metals, Alloys]", rows(list));
		assertFalse(iconExpanded(list, 0, R.id.toc_grp_img));

		list.expandGroup(0);
		list.expandGroup(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The child string joins title and author with a newline. "Silver" has a null author and
		// "Bronze & brass" an empty one, and both show the title alone.
		assertEquals("Gold\nAnn", adapter.getChild(0, 0));
		// Rendered as HTML, the line break between title and author shows as a space.
		assertEquals("[Metals, Gold Ann, Silver, Alloys, Bronze & brass]", rows(list));
		assertTrue(iconExpanded(list, 0, R.id.toc_grp_img));
	}

	@Test
	public void toolsShowTheirEntriesAsPlainText() {
		ExpandableListView list = show(new ToolListAdapter(activity, new String[] { "<b>Notes</b>", "Share" },
				new String[][] { { "Add &amp; edit" }, { "Mail" } }));
		assertFalse(iconExpanded(list, 1, R.id.grp_img));

		list.expandGroup(1);
		shadowOf(Looper.getMainLooper()).idle();
		// "<b>Notes</b>" stays literal. Group 0 was never expanded, so its child "Add & edit" is
		// missing.
		assertEquals("[<b>Notes</b>, Share, Mail]", rows(list));
		assertTrue(iconExpanded(list, 1, R.id.grp_img));
	}

}
