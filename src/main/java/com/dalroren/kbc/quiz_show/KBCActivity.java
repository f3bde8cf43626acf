/*
 * Runs one round of the quiz game: it loads every question and its four options from a
 * language-specific SQLite file into a list, then serves them in a shuffled order until the player
 * answers wrongly, reaches the top prize or runs out of time. onCreate builds that order, wires
 * the three one-use lifelines and the four answer buttons, and calls getValues before the first
 * nextQues. Each correct answer adds 10000 to Score and moves the two prize images one step along.
 * The timer, Score, the image indices i and n, and the asked cursor are shared by every handler.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.indian_mlr.mindqq_show.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

public class KBCActivity extends Activity {
	private static final int CONTACT_PICKER_RESULT = 1001;
	/**
	 * getValues joins this folder with one of the two file names to open the question database for
	 * the chosen language.
	 */
	private static String DB_PATH = "/data/data/com.indian_mlr.mindqq_show/databases/";
    private static String HINDI_DB_NAME = "indias.db";
    private static String ENGLISH_DB_NAME = "indiahi.db";
	private SQLiteDatabase myDataBase;
	/**
	 * Holds one map per row of the question table, in table order, keyed by the KEY_ constants.
	 * The values in questionOrder are positions in this list.
	 */
	private ArrayList<HashMap<String, String>> list;
	String ans,language,out;
	TextView tv,text;
	Button myOption1,myOption2,myOption3,myOption4;
	Cursor cursor;
	AlertDialog.Builder localBuilder;
	MediaPlayer mp;
	ImageView luck,phoneAFriend,btn1,fiftyFifty,rs,money;
	int pos;
	/**
	 * i indexes rupee and n indexes rupee1, and both advance together on each prize step. Score
	 * grows in steps of 10000, so the 130000 limit is reached on the thirteenth step.
	 */
	int i = 1, n = 2, Score = 0;
	Random r=new Random();
	int j=0,asked=0;
	/**
	 * The 50 random draws go into drawnIndices, then pass through the two sets to drop repeats,
	 * and end in questionOrder. questionOrder holds at most 50 entries.
	 */
	ArrayList <Integer> drawnIndices= new ArrayList<Integer>();
	TreeSet<Integer> sortedIndices = new TreeSet<Integer>();
	HashSet<Integer> uniqueIndices= new HashSet<Integer>();
	ArrayList <Integer> questionOrder= new ArrayList<Integer>();
	 private static List <Integer> randomNumber; 
	static int p;
	/**
	 * rupee is indexed by i. Because i starts at 1 and a prize step only moves the images while
	 * Score stays below 130000, the highest index used is 12, the last entry.
	 */
	int rupee[] = { R.drawable.a0, R.drawable.a1, R.drawable.a2, R.drawable.a3,
		R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7,
		R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11,
		R.drawable.a12};
	/**
	 * rupee1 is indexed by n, which starts at 2. The twelfth prize step uses n = 13, the last of
	 * its fourteen entries.
	 */
	int rupee1[] = { R.drawable.orange0, R.drawable.orange1, R.drawable.orange2,
		R.drawable.orange3, R.drawable.orange4, R.drawable.orange5,R.drawable.orange6, R.drawable.orange7,
		R.drawable.orange8, R.drawable.orange9, R.drawable.orange10,
		R.drawable.orange11, R.drawable.orange12, R.drawable.orange13, };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main); 
		money=(ImageView)findViewById(R.id.imageView2);
		Intent in =getIntent();
		Bundle b = in.getExtras();
		language = b.getString("data1");
		mTimeLabel = (TextView)findViewById(R.id.countDownTv);
		// Counts down ten minutes (600000 ms) and ticks once a second, showing minutes and
		// zero-padded seconds.
		timer = new CountDownTimer(600000, 1000) 
	    {
	        public void onTick(long millisUntilFinished) {                       
	        	// Example: with 125500 ms left, seconds = 125, minutes = 2 and seconds % 60 = 5,
	        	// so the label shows "2:05".
	        	int seconds = (int) (millisUntilFinished / 1000);
	    	    int minutes = seconds / 60;
	    	    seconds = seconds % 60;
	            mTimeLabel.setText( "" + minutes+ ":"+String.format("%02d", seconds)); 
	        }
	        // When time runs out it plays the wrong-answer sound and opens GameOver. Unlike the
	        // answer handlers, it does not call finish on this activity.
	        public void onFinish() {
	            mTimeLabel.setText("Done!");
	            mp = MediaPlayer.create(getBaseContext(), R.raw.wronganswer);
				mp.start();
	            Intent next = new Intent(KBCActivity.this, GameOver.class);
					startActivity(next);
	        }
	     }.start();
		// Only "hindi" and "english" are handled. Any other value leaves questionOrder empty and
		// myDataBase unset, so the first nextQues cannot run. The caller must pass one of these two
		// in the "data1" extra.
		if(language.equals("hindi"))
		{
			// Hindi draws positions 0 to 119, so list must hold at least 120 question rows for
			// list.get in nextQues to succeed.
			while (j<50)
			{
				p = r.nextInt (120);
				drawnIndices.add(p);
				System.out.println(p);
				j++;
			}
		}
		else if(language.equals("english"))
		{
			// English draws positions 0 to 99, so the English question table needs at least 100
			// rows.
			while (j<50)
			{
				p = r.nextInt (100);
				drawnIndices.add(p);
				System.out.println(p);
				j++;
			}
		}
		// drop duplicate indices, then shuffle the question order
		sortedIndices.addAll(drawnIndices);
		// The TreeSet has already removed repeats. Copying into a HashSet and then into the list
		// loses the sorted order, and the shuffle below randomises it in any case.
		uniqueIndices.addAll(sortedIndices);
		questionOrder.addAll(uniqueIndices);
		// The shuffle is needed so that questions are not asked in ascending or hash order.
		Collections.shuffle(questionOrder);
		luck = (ImageView) findViewById(R.id.logo);
		// Luck lifeline: once confirmed, a random outcome can raise the prize, replace the current
		// question or do nothing.
		luck.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(KBCActivity.this);
				localBuilder.setMessage("Are you sure you want to use your luck ?");
				localBuilder.setCancelable(false).setTitle(" Using Life-Line ?")
				.setInverseBackgroundForced(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					//Yes Button
					public void onClick(DialogInterface dialog, int which) {
						mp = MediaPlayer.create(getBaseContext(), R.raw.lifeline);
						mp.start();
						Random r = new Random();
						// Six equally likely outcomes. Values 0 and 3 add a prize step, 1, 4 and 5
						// swap the question, and 2 does nothing. That gives chances of 2 in 6, 3
						// in 6 and 1 in 6.
						int outcome = r.nextInt(6);
							switch(outcome) {
								case 0: 
									Toast.makeText(getApplicationContext(),
											"Wow- your amount has been increased",
											Toast.LENGTH_LONG).show();
									// Follows the same prize path as a correct answer, so a lucky
									// raise counts toward the 130000 win limit. It also advances
									// i, n and asked.
									Score = Score + 10000;
									if (Score < 130000)
									{
										rs.setImageResource(rupee[i]);
										i = i + 1;
										money.setImageResource(rupee1[n]);
										n = n + 1;
										nextQues();
									}
									else
									{
										Intent won = new Intent(KBCActivity.this, Win.class);
										startActivity(won);
										finish();
									}
								break;
								case 1:  
									Toast.makeText(getApplicationContext(), 
											"Good Luck- Your question has been changed",
											Toast.LENGTH_LONG).show();
									// Swapping the question uses up one entry of questionOrder,
									// just as a normal answer does.
									nextQues();
								break;
								case 2: Toast.makeText(getApplicationContext(), "Bad Luck- you found nothing",				
								    Toast.LENGTH_LONG).show();
								break;
								case 3:
									Toast.makeText(getApplicationContext(), 
											"Wow- your amount has been increased",
											Toast.LENGTH_LONG).show();
									Score = Score + 10000;
									if (Score < 130000)
									{
										rs.setImageResource(rupee[i]);
										i = i + 1;
										money.setImageResource(rupee1[n]);
										n = n + 1;
										nextQues();
									}
									else
									{
										Intent won = new Intent(KBCActivity.this, Win.class);
										startActivity(won);
										finish();
									}
								break;
								case 4:  
									Toast.makeText(getApplicationContext(), 
											"Good Luck- Your question has been changed",
											Toast.LENGTH_LONG).show();
									nextQues();
								break;
								case 5:  
									Toast.makeText(getApplicationContext(), 
											"Good Luck- Your question has been changed",
											Toast.LENGTH_LONG).show();
									nextQues();
								break;	
							}
						// The icon is greyed and disabled whatever the outcome, so the lifeline
						// can be used only once. Choosing "No" keeps it available.
						luck.setImageResource(R.drawable.boxblack);
						luck.setEnabled(false);
					}
				})
			   	//No Button
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
			   	});
				localBuilder.create().show();
			}
		});
		phoneAFriend = (ImageView) findViewById(R.id.call);
		phoneAFriend.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(KBCActivity.this);
				localBuilder.setMessage("Are you sure you want to Phone a friend ?");
				localBuilder.setCancelable(false).setTitle(" Using Life-Line ?")
				.setInverseBackgroundForced(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					//Yes Button
					public void onClick(DialogInterface dialog, int which) {
						mp = MediaPlayer.create(getBaseContext(), R.raw.lifeline);
						mp.start();
						// Opens the Call screen on top of the game. This activity is not finished,
						// so the timer keeps running.
						Intent c = new Intent(KBCActivity.this, Call.class);
						startActivity(c);
						// Disabled only after "Yes", making phone-a-friend a single-use lifeline.
						phoneAFriend.setEnabled(false);
						phoneAFriend.setImageResource(R.drawable.nophone);
					}
				})
			   	//No Button
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					}
			   	});
				localBuilder.create().show();
			}
		});
	fiftyFifty = (ImageView) findViewById(R.id.five);
	fiftyFifty.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			localBuilder = new AlertDialog.Builder(KBCActivity.this);
				localBuilder.setMessage("Are you sure you want to use 50-50 ?");
				localBuilder.setCancelable(false).setTitle(" Using Life-Line ?")
					.setInverseBackgroundForced(true)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					   	//Yes Button
						public void onClick(DialogInterface dialog, int which) {
							mp = MediaPlayer.create(getBaseContext(), R.raw.lifeline);
							mp.start();
							// 50-50 lifeline: finds which button shows the answer text, then
							// blanks and disables two of the other three buttons. The correct
							// answer and one wrong option stay visible.
							if(myOption1.getText().equals(ans))
							{
								Random r = new Random();
								// The three cases cover the three possible pairs of wrong options.
								// For example, if option 1 is correct and one is 1, options 3 and
								// 4 are hidden and option 2 stays.
								int one = r.nextInt(3);
								 switch(one)
								 {
								 case 0:
									 myOption2.setText("            ");
									 myOption3.setText("            ");
									 myOption2.setEnabled(false);
									 myOption3.setEnabled(false);
									 break;  
								 case 1:
									 myOption3.setText("            ");
									 myOption4.setText("            ");
									 myOption3.setEnabled(false);
									 myOption4.setEnabled(false);
									 break;
								 case 2:
									 myOption4.setText("            ");
									 myOption2.setText("            ");
									 myOption4.setEnabled(false);
									 myOption2.setEnabled(false);
									 break;
								 }  								
							}
							else if(myOption2.getText().equals(ans))
							{
								Random r = new Random();
								int two = r.nextInt(3);
								 switch(two)
								 {
								 case 0:
									 myOption1.setText("            ");
									 myOption3.setText("            ");
									 myOption1.setEnabled(false);
									 myOption3.setEnabled(false);
									 break;  
								 case 1:
									 myOption3.setText("            ");
									 myOption4.setText("            ");
									 myOption3.setEnabled(false);
									 myOption4.setEnabled(false);
									 break;
								 case 2:
									 myOption4.setText("            ");
									 myOption1.setText("            ");
									 myOption4.setEnabled(false);
									 myOption1.setEnabled(false);
									 break;
								 }
							}
							else if(myOption3.getText().equals(ans))
							{
								Random r = new Random();
								int three = r.nextInt(3);
								 switch(three)
								 {
								 case 0:
									 myOption1.setText("            ");
									 myOption2.setText("            ");
									 myOption1.setEnabled(false);
									 myOption2.setEnabled(false);
									 break;  
								 case 1:
									 myOption2.setText("            ");
									 myOption4.setText("            ");
									 myOption2.setEnabled(false);
									 myOption4.setEnabled(false);
									 break;
								 case 2:
									 myOption4.setText("            ");
									 myOption1.setText("            ");
									 myOption4.setEnabled(false);
									 myOption1.setEnabled(false);
									 break;
								 }
							}
							else if(myOption4.getText().equals(ans))
							{
								Random r = new Random();
								int four = r.nextInt(3);
								 switch(four)
								 {
								 case 0:
									 myOption1.setText("            ");
									 myOption2.setText("            ");
									 myOption1.setEnabled(false);
									 myOption2.setEnabled(false);
									 break;  
								 case 1:
									 myOption2.setText("            ");
									 myOption3.setText("            ");
									 myOption2.setEnabled(false);
									 myOption3.setEnabled(false);
									 break;
								 case 2:
									 myOption3.setText("            ");
									 myOption1.setText("            ");
									 myOption3.setEnabled(false);
									 myOption1.setEnabled(false);
									 break;
								 }
							}						
							// The lifeline is spent even when no button text matches ans. In that
							// case no option is hidden.
							fiftyFifty.setEnabled(false);
							fiftyFifty.setImageResource(R.drawable.nofifty);
						}
					})
					//No Button
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
				localBuilder.create().show();
			}
		});
	// The lifeline handlers above read these button fields only when clicked, so it is enough to
	// assign them here, before the first nextQues.
	tv = (TextView) findViewById(R.id.txt);
	rs=(ImageView)findViewById(R.id.text);
	myOption1 = (Button) findViewById(R.id.radio1);
	myOption1.setOnClickListener(myOptionOnClickListener); 
	myOption2 = (Button) findViewById(R.id.radio2);
	myOption2.setOnClickListener(myOptionOnClickListener);
	myOption3 = (Button) findViewById(R.id.radio3);
	myOption3.setOnClickListener(myOptionOnClickListener);
	myOption4 = (Button) findViewById(R.id.radio4);
	myOption4.setOnClickListener(myOptionOnClickListener);
	list = new ArrayList<HashMap<String, String>>();
	// The order matters. createDataBase is called for the chosen language, getValues then fills
	// list, and nextQues needs list and the views above to be ready.
	Question question = new Question(getApplicationContext());
	try {
		question.createDataBase(language);
	} catch (IOException e) {
		e.printStackTrace();
	}
	getValues();
	nextQues();
	}
	/**
	 * Shows the next question in questionOrder and restores all four buttons. Every path that goes
	 * on to a new question ends here.
	 */
	void nextQues() { 
		// asked must stay below questionOrder.size(). Every call moves one step along the shuffled
		// order, so no question repeats within a game.
		HashMap<String, String> map = list.get(questionOrder.get(asked));
		asked++;
		String ques = map.get(KEY_Ques);
		ans = map.get(KEY_Ans);  
		String opt1 = map.get(KEY_Option1);
		String opt2 = map.get(KEY_Option2);
		String opt3 = map.get(KEY_Option3);
		String opt4 = map.get(KEY_Option4);
		
		tv.setText(ques);   
		myOption1.setText(opt1);              
		myOption2.setText(opt2);              
		myOption3.setText(opt3);              
		myOption4.setText(opt4);
		// Re-enabling all four buttons undoes any options the 50-50 lifeline disabled on the
		// previous question.
		myOption1.setEnabled(true);
		myOption2.setEnabled(true);
		myOption3.setEnabled(true);
		myOption4.setEnabled(true);
		// Resets the green or red answer highlight left by the previous click.
		myOption1.setBackgroundResource(R.drawable.color_change);
		myOption2.setBackgroundResource(R.drawable.color_change);
		myOption3.setBackgroundResource(R.drawable.color_change);
		myOption4.setBackgroundResource(R.drawable.color_change);
		}
				 
		/**
		 * Reads the whole question bank into list. For each question row it runs a second query
		 * for that question's options, then closes both cursors and the database.
		 */
		private void getValues() {
			if(language.equals("hindi"))
			{
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + HINDI_DB_NAME, null,
	                SQLiteDatabase.OPEN_READWRITE);
			}
			else if(language.equals("english"))
			{
				myDataBase = SQLiteDatabase.openDatabase(DB_PATH + ENGLISH_DB_NAME, null,
		                SQLiteDatabase.OPEN_READWRITE);
				
			}
			// Column 0 is taken as the question id, column 1 as its text and column 2 as the
			// answer text that the buttons are compared against.
			Cursor c = myDataBase.rawQuery("SELECT * from question", null);
			while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(KEY_ID, "" + c.getInt(0)); 
			map.put(KEY_Ques, "" + c.getString(1));    
			map.put(KEY_Ans, "" + c.getString(2));    
					// Only the first option row for each question is used, with its columns 1 to 4
					// as the four choices. A question with no option row gets no option keys in
					// its map.
					cursor = myDataBase.rawQuery("select * from option where quesId="
							+ c.getInt(0), null);     
					if (cursor.moveToNext()) {    
							map.put(KEY_Option1, cursor.getString(1));
							map.put(KEY_Option2, cursor.getString(2));
							map.put(KEY_Option3, cursor.getString(3));
							map.put(KEY_Option4, cursor.getString(4));
					}
			Log.i("Data", "" + map);
			list.add(map);
			cursor.close();
			}
			c.close();
			// The database is closed once list is filled, and later questions are read only from
			// list.
			myDataBase.close();
		}
	/**
	 * Map keys shared by getValues, which writes them, and nextQues, which reads them.
	 */
	final static String KEY_ID = "id";     
	final static String KEY_Ques = "ques";     
	final static String KEY_Ans = "ans";     
	final static String KEY_Option1 = "option1";     
	final static String KEY_Option2 = "option2";     
	final static String KEY_Option3 = "option3";     
	final static String KEY_Option4 = "option4"; 
	private TextView mTimeLabel;
	private CountDownTimer timer;
    /**
     * Shared by all four answer buttons and dispatched on the view id. A button whose text equals
     * ans counts as correct; any other answer ends the game.
     */
    OnClickListener myOptionOnClickListener = new OnClickListener() {
	    public void onClick(View v) { 
			switch (v.getId()) { 
				case R.id.radio1: 
                    if (myOption1.getText().equals(ans))
					{
							mp = MediaPlayer.create(getBaseContext(), R.raw.rightanswer);
							mp.start();
							myOption1.setBackgroundResource(R.drawable.optiongreen); 
							// Each correct answer adds 10000. For example, the twelfth correct
							// answer gives 120000, which is still below 130000, so the images move
							// and the next question appears. The thirteenth makes it 130000 and
							// opens Win instead.
							Score = Score + 10000;	
							if (Score< 130000)
							{
								rs.setImageResource(rupee[i]);
								i = i + 1;
								money.setImageResource(rupee1[n]);
								n = n + 1;
								nextQues();
							}
							else
							{
								Intent won = new Intent(KBCActivity.this, Win.class);
								startActivity(won);
								finish();
							}
							} 
							else 
							{
								// A wrong choice turns red, opens GameOver and finishes this
								// activity, so the game cannot be resumed with Back.
								mp = MediaPlayer.create(getBaseContext(), R.raw.wronganswer);
								mp.start();
								myOption1.setBackgroundResource(R.drawable.optionred); 
								Intent i = new Intent(getApplicationContext(), GameOver.class);
								startActivity(i);
								finish();
							}
			    break;				    
				case R.id.radio2:
							// The same right and wrong handling as option 1, applied to the second
							// button.
							if (myOption2.getText().equals(ans))
								{
								mp = MediaPlayer.create(getBaseContext(), R.raw.rightanswer);
								mp.start();
								myOption2.setBackgroundResource(R.drawable.optiongreen); 
									Score = Score + 10000; 
									if (Score < 130000)
										{
										myOption1.setBackgroundResource(R.drawable.optiongreen); 
										rs.setImageResource(rupee[i]);
										i = i + 1;
										money.setImageResource(rupee1[n]);
										n = n + 1;
										nextQues();
									}
									else
									{
										Intent won = new Intent(KBCActivity.this, Win.class);
										startActivity(won);
										finish();
									}
								} 
								else
							{
										mp = MediaPlayer.create(getBaseContext(), R.raw.wronganswer);
										mp.start();
										myOption2.setBackgroundResource(R.drawable.optionred); 
										Intent i = new Intent(getApplicationContext(), GameOver.class);
										startActivity(i);
										finish();
							}
			    break;
				case R.id.radio3:    
					// The same handling again, for the third button.
					if (myOption3.getText().equals(ans))
						{
						mp = MediaPlayer.create(getBaseContext(), R.raw.rightanswer);
						mp.start();
						myOption3.setBackgroundResource(R.drawable.optiongreen); 
						Score = Score + 10000;    
						if (Score < 130000)
						{
							rs.setImageResource(rupee[i]);
							i = i + 1;
							money.setImageResource(rupee1[n]);
							n = n + 1;
							nextQues();
						} 
					else
					{
						Intent won = new Intent(KBCActivity.this, Win.class);
						startActivity(won); 
						finish();
					} 
					} 
						else
						{
							mp = MediaPlayer.create(getBaseContext(), R.raw.wronganswer);
							mp.start();
							myOption3.setBackgroundResource(R.drawable.optionred); 
							Intent i = new Intent(getApplicationContext(), GameOver.class);
							startActivity(i);
							finish();
						}
				break;
				case R.id.radio4: 
					// The same handling again, for the fourth button.
					if (myOption4.getText().equals(ans))
			 {
						mp = MediaPlayer.create(getBaseContext(), R.raw.rightanswer);
						mp.start();
						myOption4.setBackgroundResource(R.drawable.optiongreen); 
						Score = Score + 10000; 
						if (Score < 130000)
						{
							rs.setImageResource(rupee[i]);
							i = i + 1;  
							money.setImageResource(rupee1[n]);
							n = n + 1;
							nextQues();
			} 
						else
			{
							Intent won = new Intent(KBCActivity.this, Win.class);
							startActivity(won);
							finish();
			} 
			} 
					else
			{
						mp = MediaPlayer.create(getBaseContext(), R.raw.wronganswer);
						mp.start();
						myOption4.setBackgroundResource(R.drawable.optionred); 
						Intent i = new Intent(getApplicationContext(), GameOver.class);
						startActivity(i);
						finish();
	}
	break;
			} 
	}
	};
	/**
	 * The Back key is ignored, so a round ends only through Win, GameOver or the timer.
	 */
	@Override
	public void onBackPressed(){}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The countdown is stopped when the activity is destroyed, so its onFinish cannot later
		// open GameOver from a finished game.
		timer.cancel();
	}
}
