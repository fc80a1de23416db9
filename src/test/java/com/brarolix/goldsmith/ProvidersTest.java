/*
 * Exercises each database provider on a Robolectric application, against rows written by BookRows
 * or by plain inserts. Each test expects the database to start with only what onCreate seeds, so
 * counts such as 3 chapters or 0 history entries come from that test's own inserts.
 */
package com.brarolix.goldsmith;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brarolix.goldsmith.database.MutlimediaInfoProvider;
import com.brarolix.goldsmith.database.NotesDataProvider;
import com.brarolix.goldsmith.database.TOC_ChapterProvider;
import com.brarolix.goldsmith.database.TOC_PartsProvider;
import com.brarolix.goldsmith.database.TOC_subchapters_Provider;
import com.brarolix.goldsmith.pojo.MultimediaPojo;
import com.brarolix.goldsmith.pojo.NotesPojo;
import com.brarolix.goldsmith.pojo.TocChaptersPojo;
import com.brarolix.goldsmith.pojo.TocPartsPojo;
import com.brarolix.goldsmith.pojo.TocSectionsPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * RefID is set to the sub-chapter id. isNote "true" marks a note and "false" a highlight,
	 * which is how getNotes and getHighlihts split them below.
	 */
	private static NotesPojo note(String id, String chapterId, int subChapterId, String isNote, String text, String image) {
		NotesPojo note = new NotesPojo();
		note.setNotesId(id);
		note.setChapterId(chapterId);
		note.setSubChapterId(subChapterId);
		note.setRefId(subChapterId);
		note.setIsNote(isNote);
		note.setSelectedText("selected " + id);
		note.setNote(text);
		note.setNoteImage(image);
		note.setDate("2026-12-16");
		return note;
	}

	@Test
	public void chaptersByPartTitleAndIndex() {
		BookRows.twoChapters(app);
		BookRows.chapter(app, "3", 2, "Copper", "", 3);

		// Part 1 holds chapters "1" and "2", so two rows come back, with Gold first and its author
		// Ann.
		TocChaptersPojo part = new TocChaptersPojo();
		part.setPartId(1);
		ArrayList<TocChaptersPojo> inPart = TOC_ChapterProvider.getChapterBasedOnId(app, part);
		assertEquals(2, inPart.size());
		assertEquals("Ann", inPart.get(0).getAuthor());
		// getChapterDataById takes a part id, and part 2 holds only Copper.
		assertEquals("Copper", TOC_ChapterProvider.getChapterDataById(app, 2).get(0).getTitle());
		assertEquals(3, TOC_ChapterProvider.getChapterAll(app).size());

		// The title lookup gives null on no match, while getChapterIndex falls back to 0: the
		// index of "3" is 3, and of the unknown "9" it is 0.
		assertEquals("2", TOC_ChapterProvider.getChapterId(app, "Silver"));
		assertNull(TOC_ChapterProvider.getChapterId(app, "Tin"));
		assertEquals(3, TOC_ChapterProvider.getChapterIndex(app, "3"));
		assertEquals(0, TOC_ChapterProvider.getChapterIndex(app, "9"));
		// The reverse lookup maps index 2 to id "2", and gives null for the unused index 7.
		assertEquals("2", TOC_ChapterProvider.getChapterIDbyIndex(app, 2));
		assertNull(TOC_ChapterProvider.getChapterIDbyIndex(app, 7));
	}

	@Test
	public void historySavesListsAndClears() {
		BookRows.twoChapters(app);
		assertEquals(0, TOC_ChapterProvider.getHistory(app).size());
		// The return is the number of rows changed: 1 for chapter "2", 0 for the unknown "9".
		assertEquals(1, TOC_ChapterProvider.saveInHistory(app, "2"));
		assertEquals(0, TOC_ChapterProvider.saveInHistory(app, "9"));
		ArrayList<TocChaptersPojo> history = TOC_ChapterProvider.getHistory(app);
		assertEquals(1, history.size());
		assertEquals("Silver", history.get(0).getTitle());

		// Returns 2 with only Silver saved, the same as the number of chapter rows.
		assertEquals(2, TOC_ChapterProvider.clearHistory(app));
		assertEquals(0, TOC_ChapterProvider.getHistory(app).size());
	}

	@Test
	public void purchaseStartsUnpaidUntilMarked() {
		// Reads the single row that onCreate seeds with 0.
		assertEquals(0, TOC_ChapterProvider.getPurchaseStatus(app));
		TOC_ChapterProvider.updatePurchasedStatus(app);
		assertEquals(1, TOC_ChapterProvider.getPurchaseStatus(app));
	}

	@Test
	public void partsByIdAndAll() {
		BookRows.part(app, 1, "Metals");
		BookRows.part(app, 2, "Alloys");
		assertEquals(2, TOC_PartsProvider.getPartsAll(app).size());
		TocPartsPojo wanted = new TocPartsPojo();
		wanted.setPartId(2);
		assertEquals("Alloys", TOC_PartsProvider.getPartsBasedOnId(app, wanted).get(0).getTitle());
		// An unknown part gives an empty list, not null.
		wanted.setPartId(5);
		assertEquals(0, TOC_PartsProvider.getPartsBasedOnId(app, wanted).size());
	}

	@Test
	public void sectionsPagesAndIdsByName() {
		BookRows.twoChapters(app);
		// Pages come in chapter "1"'s section order. An unknown chapter gives null rather than an
		// empty array.
		assertArrayEquals(new String[] { "c1s1.html", "c1s2.html" }, TOC_subchapters_Provider.getSubChaptersPages(app, "1"));
		assertNull(TOC_subchapters_Provider.getSubChaptersPages(app, "9"));
		ArrayList<TocSectionsPojo> sections = TOC_subchapters_Provider.getSubChapterDataById(app, "2");
		assertEquals("<p>silver and gold mines</p>", sections.get(0).getHtmlContent());

		// Lookups by HTMLName: "c1s2.html" has RefID 2 and an unknown name gives 0. "c2s1.html"
		// has SubChapterID 21 and chapter "2", while an unknown name gives a null chapter.
		assertEquals(2, TOC_subchapters_Provider.getRefID(app, "c1s2.html"));
		assertEquals(0, TOC_subchapters_Provider.getRefID(app, "none.html"));
		assertEquals(21, TOC_subchapters_Provider.getSubChapterID(app, "c2s1.html"));
		assertEquals("2", TOC_subchapters_Provider.getChapID(app, "c2s1.html"));
		assertNull(TOC_subchapters_Provider.getChapID(app, "none.html"));
		// Lookups by SubTitle: "Mines" lies in chapter 2, returned as an int, and "Smelting" has
		// RefID 2.
		assertEquals(2, TOC_subchapters_Provider.getCidByName(app, "Mines"));
		assertEquals(2, TOC_subchapters_Provider.getRidByName(app, "Smelting"));
	}

	@Test
	public void bookmarksSetRemoveAndList() {
		BookRows.twoChapters(app);
		// With nothing bookmarked, getBookmarks gives null but getAllBookmarks gives an empty
		// list.
		assertNull(TOC_subchapters_Provider.getBookmarks(app));
		assertEquals(0, TOC_subchapters_Provider.getAllBookmarks(app).size());

		// A section is named by chapter id and RefID: ("1", 2) is Smelting and ("2", 1) is Mines,
		// while ("1", 1), Ores, stays at 0.
		TOC_subchapters_Provider.setBookmark(app, "1", 2);
		TOC_subchapters_Provider.setBookmark(app, "2", 1);
		assertEquals(1, TOC_subchapters_Provider.getBmValue(app, "1", 2));
		assertEquals(0, TOC_subchapters_Provider.getBmValue(app, "1", 1));
		assertArrayEquals(new String[] { "Smelting", "Mines" }, TOC_subchapters_Provider.getBookmarks(app));

		// Removing one bookmark leaves Mines, which reads back as chapter "2" and RefID 1.
		TOC_subchapters_Provider.removeBookmark(app, "1", 2);
		assertEquals(0, TOC_subchapters_Provider.getBmValue(app, "1", 2));
		ArrayList<TocSectionsPojo> left = TOC_subchapters_Provider.getAllBookmarks(app);
		assertEquals(1, left.size());
		assertEquals("2", left.get(0).getChapterId());
		assertEquals(1, left.get(0).getRefId());
	}

	@Test
	public void searchEverywhereAndInOneChapter() {
		BookRows.twoChapters(app);
		// All three sections' HTML contains "gold"; none contains "copper".
		assertEquals(3, TOC_subchapters_Provider.findEveryWhere(app, "gold").size());
		assertEquals(0, TOC_subchapters_Provider.findEveryWhere(app, "copper").size());
		// Lowercase "smelting" still finds chapter "1"'s RefID 2, and finds nothing in chapter
		// "2".
		ArrayList<TocSectionsPojo> inFirst = TOC_subchapters_Provider.findInParticularChapter(app, "1", "smelting");
		assertEquals(1, inFirst.size());
		assertEquals(2, inFirst.get(0).getRefId());
		assertEquals(0, TOC_subchapters_Provider.findInParticularChapter(app, "2", "smelting").size());
	}

	@Test
	public void notesSavedReadUpdatedAndDeleted() {
		NotesDataProvider.saveNote(app, note("n1", "1", 11, "true", "buy gold", "a.png"));
		NotesDataProvider.saveNote(app, note("h1", "1", 12, "false", null, null));

		// Lookup by NoteID: "n1" is found, and the unknown "n9" gives null.
		assertEquals("buy gold", NotesDataProvider.getNotesBasedOnId(app, "n1").getNote());
		assertNull(NotesDataProvider.getNotesBasedOnId(app, "n9"));
		// Called with a chapter id and the note id "n1"; chapter "2" gives null.
		assertEquals("a.png", NotesDataProvider.getNotesBasedOnChIdandRefId(app, "1", "n1").getNoteImage());
		assertNull(NotesDataProvider.getNotesBasedOnChIdandRefId(app, "2", "n1"));
		// getNotesAll returns both the note and the highlight, with n1 first. getNotes returns
		// only the note, with its date.
		ArrayList<NotesPojo> all = NotesDataProvider.getNotesAll(app);
		assertEquals(2, all.size());
		assertEquals("buy gold", all.get(0).getNote());
		ArrayList<NotesPojo> notes = NotesDataProvider.getNotes(app);
		assertEquals(1, notes.size());
		assertEquals("buy gold", notes.get(0).getNote());
		assertEquals("2026-12-16", notes.get(0).getDate());

		// A null image leaves "a.png" in place while the text changes, and 1 row is updated.
		assertEquals(1, NotesDataProvider.updateNote(app, "n1", null, "sell gold"));
		assertEquals("sell gold", NotesDataProvider.getNotesBasedOnId(app, "n1").getNote());
		assertEquals("a.png", NotesDataProvider.getNotesBasedOnId(app, "n1").getNoteImage());

		assertEquals(1, NotesDataProvider.deleteNote(app, "n1"));
		assertEquals(0, NotesDataProvider.getNotes(app).size());
	}

	@Test
	public void highlightsReadAndDeleted() {
		// Both entries sit on sub-chapter 12, so the page lookup below has exactly one highlight
		// to find.
		NotesDataProvider.saveNote(app, note("n1", "1", 12, "true", "buy gold", null));
		NotesDataProvider.saveNote(app, note("h1", "1", 12, "false", null, null));

		assertEquals(1, NotesDataProvider.getHighlihts(app).size());
		// The page and id lookups return the selected text, or "" instead of null when no
		// highlight matches. The note n1 does not count as a highlight.
		assertEquals("selected h1", NotesDataProvider.getHighlightsonPage(app, "1", "12"));
		assertEquals("", NotesDataProvider.getHighlightsonPage(app, "1", "11"));
		assertEquals("selected h1", NotesDataProvider.getHighlihtsById(app, "h1"));
		assertEquals("", NotesDataProvider.getHighlihtsById(app, "n1"));

		// Deleting by chapter "1" and sub-chapter 12 removes the highlight and keeps the note on
		// that same sub-chapter.
		assertEquals(1, NotesDataProvider.deleteHighlight(app, "1", 12));
		assertEquals(0, NotesDataProvider.getHighlihts(app).size());
		assertEquals(1, NotesDataProvider.getNotes(app).size());
	}

	@Test
	public void multimediaAllAndById() {
		// These rows use plain inserts, since BookRows has no helper for this table.
		BookRows.insert(app, "INSERT INTO MULTIMEDIA (ID, Title, FileName, Description) VALUES (?, ?, ?, ?)",
				1, "Forge", "forge.mp4", "A forge at work");
		BookRows.insert(app, "INSERT INTO MULTIMEDIA (ID, Title, FileName, Description) VALUES (?, ?, ?, ?)",
				2, "Mine", "mine.mp4", "Down the shaft");
		assertEquals(2, MutlimediaInfoProvider.getAllMutlimedia(app).size());
		// A pojo carrying only the id is the query; id 2 returns the Mine row's file name and
		// description.
		MultimediaPojo wanted = new MultimediaPojo();
		wanted.setMultimediaId(2);
		MultimediaPojo mine = MutlimediaInfoProvider.getMultimediaBasedOnId(app, wanted).get(0);
		assertEquals("mine.mp4", mine.getMultimediaFilename());
		assertEquals("Down the shaft", mine.getMultimediaDescription());
	}

}
