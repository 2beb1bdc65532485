/*
 * Orders pairs of app data objects for sorting, with one integer fixed at construction choosing
 * both the element type and the key that compare reads. Each call casts both arguments to the type
 * its kind expects, pulls a text, date, filename, id, time or size key, and passes the two keys to
 * Kotlin's compareValues, which puts a null key before any non-null key. Text keys are first
 * lowercased in one of three ways: with Locale.ROOT, with the no-argument String.toLowerCase(), or
 * through AppHelpers.toLowerCaseLocale. The only state is kind, so a single instance can serve
 * repeated sorts, as long as every list it sorts holds only the type its kind reads.
 */
package app.ui2;

import android.util.Size;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SnapshotCaptureData;
import com.garlato.snipbackai.data.SnipsItem;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.data.WhiteboardItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Comparator;
import java.util.Locale;

/**
 * Raw Comparator, so the element type is not checked at compile time; a kind paired with the wrong
 * objects fails at runtime with ClassCastException on the first compare.
 */
public final class SortComparator
implements Comparator
{
// Selects which field and casing rule the comparison uses.
public final int kind;

/**
 * No range check is made on kind; any value outside the handled cases, negative ones included,
 * falls through to the SnipsItem filename ordering in the default branch.
 */
public SortComparator(int kind)
{
	this.kind = kind;
}

/**
 * Returns a negative, zero or positive result in the Comparator sense; every case except the Size
 * one delegates that sign to compareValues on the extracted keys.
 */
@Override
public final int compare(Object first, Object second)
{
	String secondKey;
	String firstKey;
	String firstLowered;
	String secondListLowered;
	String secondLowered;
	// These two strings are passed as arguments to AppHelpers.toLowerCaseLocale in cases 6 and 7,
	// where the other cases pass the same text as literals.
	String string4 = "getDefault(...)";
	String string5 = "this as java.lang.String).toLowerCase(locale)";
	switch (this.kind)
	{
		// Cases 0 to 2 compare CustomTag names lowercased with Locale.ROOT, so the result does not
		// change with the device language; "Beta" and "alpha" become "beta" and "alpha", and alpha
		// sorts first.
		case 0:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase(Locale.ROOT);
				// toLowerCase never returns null, so this check does not throw for a name that
				// passed the null test above.
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				// A missing name is kept as null rather than replaced with an empty string, so
				// compareValues can place untitled tags ahead of every named one.
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				secondKey = null;
			}
			// compareValues returns 0 when both keys are null, a negative value when only the
			// first is null, and otherwise the result of String.compareTo on the lowercased keys.
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 1:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 2:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase(Locale.ROOT);
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		// Cases 3 to 5 compare CustomTag names in the same way, but lowercase them through
		// AppHelpers.toLowerCaseLocale instead of Locale.ROOT; null names still sort first.
		case 3:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				secondLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondLowered);
		}
		case 4:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				secondLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondLowered);
		}
		case 5:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				secondLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondLowered);
		}
		// Cases 6 and 7 read the list name of a TagCollectionListItem rather than a CustomTag
		// name, and lowercase it through the same helper as cases 3 to 5.
		case 6:
		{
			String listName = ((TagCollectionListItem) first).getListName();
			if (listName != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", listName, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String listName2 = ((TagCollectionListItem) second).getListName();
			if (listName2 != null) {
				secondListLowered = AppHelpers.toLowerCaseLocale(string4, listName2, string5);
			}
			else {
				secondListLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondListLowered);
		}
		case 7:
		{
			String listName = ((TagCollectionListItem) first).getListName();
			if (listName != null) {
				firstLowered = AppHelpers.toLowerCaseLocale(string4, listName, string5);
			}
			else {
				firstLowered = null;
			}
			String listName2 = ((TagCollectionListItem) second).getListName();
			if (listName2 != null) {
				secondListLowered = AppHelpers.toLowerCaseLocale(string4, listName2, string5);
			}
			else {
				secondListLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondListLowered);
		}
		// Cases 8, 9 and 12 use String.toLowerCase() without an argument, which follows the JVM
		// default locale; under a Turkish locale, for example, "I" lowercases to a dotless i, so
		// the order can differ from cases 0 to 2.
		case 8:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 9:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		// Cases 10 and 11 apply the default-locale lowercasing to TagCollectionListItem list
		// names; null names still come first.
		case 10:
		{
			String listName = ((TagCollectionListItem) first).getListName();
			if (listName != null) {
				firstKey = listName.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				firstKey = null;
			}
			String listName2 = ((TagCollectionListItem) second).getListName();
			if (listName2 != null) {
				secondKey = listName2.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 11:
		{
			String listName = ((TagCollectionListItem) first).getListName();
			if (listName != null) {
				firstKey = listName.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				firstKey = null;
			}
			String listName2 = ((TagCollectionListItem) second).getListName();
			if (listName2 != null) {
				secondKey = listName2.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 12:
		{
			String name = ((CustomTag) first).getName();
			if (name != null) {
				firstKey = name.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				firstKey = null;
			}
			String name2 = ((CustomTag) second).getName();
			if (name2 != null) {
				secondKey = name2.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(secondKey, "this as java.lang.String).toLowerCase()");
			}
			else {
				secondKey = null;
			}
			return ComparisonsKt.compareValues(firstKey, secondKey);
		}
		case 13:
			// Bookmark dates are compared as returned, with no conversion, so their type must be
			// Comparable for compareValues; the same comparison appears in cases 16 to 19 and 25
			// to 28.
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());

		case 14:
			// Filenames are compared with no lowercasing, so the order is case-sensitive:
			// "Clip.mp4" sorts before "a.mp4" because uppercase letters have lower char values.
			return ComparisonsKt.compareValues(((SnipsItem) first).getFilename(), ((SnipsItem) second).getFilename());

		case 15:
			// Whiteboard names are also compared without lowercasing, unlike the CustomTag and
			// Players cases.
			return ComparisonsKt.compareValues(((WhiteboardItem) first).getName(), ((WhiteboardItem) second).getName());

		case 16:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());

		case 17:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());

		case 18:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());

		case 19:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());

		// Orders Size objects by pixel area rather than by width or height on their own, so
		// 1280x720 and 720x1280 compare as equal.
		case 20:
		{
			Size size = (Size) first;
			Size size2 = (Size) second;
			// Throws at once if either argument is null, instead of failing later inside getWidth.
			Intrinsics.checkNotNullParameter(size, "lhs");
			Intrinsics.checkNotNullParameter(size2, "rhs");
			// The widths are widened to long before multiplying so the product cannot overflow
			// int; 50000x50000 is 2,500,000,000, which is past Integer.MAX_VALUE. For 1920x1080
			// against 1280x720 the difference is 2,073,600 - 921,600 = 1,152,000, and signum turns
			// it into 1.
			return Long.signum((long)size.getWidth() * size.getHeight() - (long)size2.getWidth() * size2.getHeight());
		}
		case 21:
			// Snapshot creation times are compared as returned, with nulls first, so the oldest
			// non-null time comes first in an ascending sort.
			return ComparisonsKt.compareValues(((SnapshotCaptureData) first).getCreatedTime(), ((SnapshotCaptureData) second).getCreatedTime());
		case 22:
			// Games are ordered by id through compareValues, so a null id, if getId can return
			// one, sorts before every other.
			return ComparisonsKt.compareValues(((GameItem) first).getId(), ((GameItem) second).getId());
		// Cases 23 and 24 apply the AppHelpers lowercasing from cases 3 to 5 to Players names, so
		// player names sort without regard to case.
		case 23:
		{
			String name = ((Players) first).getName();
			if (name != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String name2 = ((Players) second).getName();
			if (name2 != null) {
				secondLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				secondLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondLowered);
		}
		case 24:
		{
			String name = ((Players) first).getName();
			if (name != null) {
				firstLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				firstLowered = null;
			}
			String name2 = ((Players) second).getName();
			if (name2 != null) {
				secondLowered = AppHelpers.toLowerCaseLocale("getDefault(...)", name2, "this as java.lang.String).toLowerCase(locale)");
			}
			else {
				secondLowered = null;
			}
			return ComparisonsKt.compareValues(firstLowered, secondLowered);
		}
		case 25:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());
		case 26:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());
		case 27:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());
		case 28:
			return ComparisonsKt.compareValues(((BookmarksItem) first).getBookmarkDate(), ((BookmarksItem) second).getBookmarkDate());
		// Every kind not matched above lands here and is treated as a SnipsItem, ordered by
		// case-sensitive filename as in case 14.
		default:
			return ComparisonsKt.compareValues(((SnipsItem) first).getFilename(), ((SnipsItem) second).getFilename());
	}
}
}
