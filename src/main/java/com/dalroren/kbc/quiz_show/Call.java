/*
 * Picks a phone number from the contacts as soon as the activity starts and hands it to the
 * dialer. onCreate launches the picker, and onActivityResult reads the chosen row's number and
 * then closes the activity whatever the result.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * Phone a friend: lets the player pick a contact's number, opens the dialer on it, and returns to
 * the question.
 */
public class Call extends Activity {
	private static final int CONTACT_PICKER_RESULT = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI);
		startActivityForResult(pick, CONTACT_PICKER_RESULT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code skips the lookup but still reaches finish
		// below, so the player goes back to the question.
		if (requestCode == CONTACT_PICKER_RESULT && resultCode == RESULT_OK) {
			Cursor c = getContentResolver().query(data.getData(),
					new String[] { Phone.NUMBER }, null, null, null);
			if (c.moveToFirst()) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + c.getString(0))));
			}
			c.close();
		}
		finish();
	}
}
