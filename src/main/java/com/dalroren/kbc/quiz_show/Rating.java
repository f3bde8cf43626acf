/*
 * Stores and reads one boolean flag in a private preferences file, and reports false until
 * setRated has written a value.
 */
package com.dalroren.kbc.quiz_show;

import android.content.Context;
import android.content.SharedPreferences;

public class Rating {

	final String FILE = "rating";
	final String FIELD = "israted";
	
	
	protected boolean isRated (Context context){
		SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		if(sp.contains(FIELD)){
			return sp.getBoolean(FIELD, false);
		}else{
			return false;
		}
	}
	
	/**
	 * Writes through commit, which saves synchronously, so the returned value says whether the
	 * flag reached storage.
	 */
	protected boolean setRated (Context context, boolean israted){
		SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		
		e.putBoolean(FIELD, israted);
		
		return e.commit();
	}
}
