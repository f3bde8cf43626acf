package com.dalroren.kbc.quiz_show;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the question bank of the chosen language where KBCActivity opens it.
 */
public class Question {
	private static String DB_PATH = "/data/data/com.indian_mlr.mindqq_show/databases/";
	private Context myContext;

	public Question(Context context) {
		this.myContext = context;
	}

	/**
	 * Copies the bundled database of the language out of the assets, replacing any older copy.
	 */
	public void createDataBase(String language) throws IOException {
		String name = language.equals("hindi") ? "indias.db" : "indiahi.db";
		new File(DB_PATH).mkdirs();
		InputStream in = myContext.getAssets().open(name);
		OutputStream out = new FileOutputStream(DB_PATH + name);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.flush();
		out.close();
		in.close();
	}
}
