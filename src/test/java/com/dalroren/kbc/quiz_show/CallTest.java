/*
 * Robolectric tests for Call. They check that Call starts a phone-number pick with request code
 * 1001, that a picked contact's number reaches the dialer, and that a cancelled pick dials
 * nothing. In each case where a result arrives, the activity ends up finishing. The Contacts
 * provider, registered under the contacts authority, answers Call's query.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

	/** The device's contacts app, as far as Call asks it: one phone row, number 98765 43210. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Columns are built from Call's projection, so the single column holds the number Call
		 * reads at index 0. Any URI other than row 7 yields an empty cursor, which makes Call skip
		 * dialling.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(projection);
			if (uri.equals(Uri.withAppendedPath(Phone.CONTENT_URI, "7"))) {
				rows.addRow(new Object[] { "98765 43210" });
			}
			return rows;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void asksForAContactsPhoneNumber() {
		Call call = Robolectric.setupActivity(Call.class);
		IntentForResult pick = shadowOf(call).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Phone.CONTENT_URI, pick.intent.getData());
		assertEquals(1001, pick.requestCode);
	}

	@Test
	public void aPickedContactOpensTheDialerOnTheirNumber() {
		// Registered before the activity starts, so Call's query is answered by Contacts.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Call call = Robolectric.setupActivity(Call.class);
		Intent pick = shadowOf(call).getNextStartedActivity();
		// Feeds back the pick intent with a result naming row 7, which makes onActivityResult
		// query the provider and start the dialer.
		shadowOf(call).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));

		Intent dial = shadowOf(call).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:98765 43210"), dial.getData());
		assertTrue(call.isFinishing());
	}

	@Test
	public void aCancelledPickReturnsWithoutDialling() {
		Call call = Robolectric.setupActivity(Call.class);
		Intent pick = shadowOf(call).getNextStartedActivity();
		// Null data works here because Call reads data only after seeing RESULT_OK.
		shadowOf(call).receiveResult(pick, Activity.RESULT_CANCELED, null);

		assertNull(shadowOf(call).getNextStartedActivity());
		assertTrue(call.isFinishing());
	}
}
