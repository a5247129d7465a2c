/*
 * Stores app data locally in the SQLite database "parsdriod", version 1, in three tables: a list
 * of labs, a one-row user settings table and a one-row last-login table. Lab methods copy each
 * Cls_AndroidLab field to a text column and rebuild the objects on read. createUserInfo and
 * SaveLastLoginInfo each delete the old contents before inserting, so the readers can take the
 * first row as the current value. Most writers catch exceptions and return 0 rather than propagate
 * them, while the readers let exceptions escape.
 */
package android.parsic.parstel.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Vectors.Vector_AndroidLab;
import android.util.Log;

/**
 * Tables are created by SQLiteOpenHelper on the first call to getReadableDatabase or
 * getWritableDatabase, not in the constructor.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	// Database Version
	 private static final int DATABASE_VERSION = 1;
	private static final String KEY_LastLoginPassword = "LastPassword";   
	private static final String KEY_LastLoginUserName = "LastUserName";   
	private static final String KEY_LastLoginID = "LoginInfo_ID";  
	// Database Name
	private static final String DATABASE_NAME = "parsdriod";
	private static final String TABLE_LoginInfo = "Tbl_LoginInfo"; 
	private static final String TABLE_UserInfo = "Tbl_UserInfo"; 
	/**
	 * The login table holds at most one row, because SaveLastLoginInfo always writes primary key
	 * 1.
	 */
	private static final String CREATE_TABLE_LoginInfo = "CREATE TABLE "+ TABLE_LoginInfo+"("+KEY_LastLoginID + " INTEGER PRIMARY KEY,"+KEY_LastLoginUserName+" TEXT,"+KEY_LastLoginPassword+" TEXT)"; 

	// Table Names
	private static final String TABLE_labs = "Tbl_labs";

	
	/**
	 * These four public names are the only keys GetUserInfo returns a value for.
	 */
	public static final String KEY_userTitle = "userTitle";
	public static final String KEY_userID = "userID";
	public static final String KEY_autoLogin = "autoLogin";
	public static final String KEY_selectedlabGUID = "selectedlabGUID";
	// Common column names
	private static final String KEY_ID = "id";
	private static final String KEY_gUID = "gUID";
	private static final String KEY_persianName = "persianName";
	private static final String KEY_englishName = "englishName";
	private static final String KEY_serviceURL = "serviceURL";
	private static final String KEY_logo = "logo";
	private static final String KEY_enable = "enable";
	private static final String KEY_TurnQueueURL = "TurnQueueURL";
	private static final String KEY_ManagerMobile = "ManagerMobile";

	/**
	 * Every lab column, including enable, is TEXT; id is an INTEGER PRIMARY KEY that createlab
	 * never sets, so SQLite assigns it.
	 */
	private static final String CREATE_TABLE_LAB = "CREATE TABLE "+ TABLE_labs+"("+KEY_ID + " INTEGER PRIMARY KEY,"+KEY_gUID+" TEXT,"+KEY_persianName+" TEXT,"+KEY_englishName+" TEXT,"+KEY_serviceURL+" TEXT,"+KEY_logo+" TEXT,"+KEY_enable+ " TEXT,"+KEY_TurnQueueURL+ " TEXT,"+KEY_ManagerMobile+ " TEXT)"; 
	private static final String CREATE_TABLE_UserInfo = "CREATE TABLE "+ TABLE_UserInfo+"("+KEY_ID + " INTEGER PRIMARY KEY,"+KEY_selectedlabGUID+" TEXT,"+KEY_autoLogin+" TEXT,"+KEY_userID+" TEXT,"+ KEY_userTitle +" TEXT )"; 

	
	public DatabaseHelper(Context applicationcontext) {
        super(applicationcontext, DATABASE_NAME, null, DATABASE_VERSION);
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// creating required tables
		db.execSQL(CREATE_TABLE_LAB);
		db.execSQL(CREATE_TABLE_UserInfo);
		db.execSQL(CREATE_TABLE_LoginInfo);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_labs);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_UserInfo);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LoginInfo);

		// create new tables
		onCreate(db);
	}

	public void closeDB() {
	    // Closing the helper's connection is temporary, since the next get*Database call reopens
	    // it.
	    SQLiteDatabase db = this.getReadableDatabase();
	    if (db != null && db.isOpen())
	        db.close();
	}
	
	/*
	==================================================================
	CRUD Operations ON Tbl_Labs
	(1) Create
	(2) Delete
	(3) Get Tbl_Labs
	===================================================================
	* */
	
	/*
	===================================================================
	(1) Create on Tbl_Labs
	/===================================================================
	*/
	public long createlab(Cls_AndroidLab AndLab)
	{
		try{ 
			SQLiteDatabase db = this.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			 values.put(KEY_gUID,AndLab.gUID);
			 values.put(KEY_persianName,AndLab.persianName);
			 values.put(KEY_englishName,AndLab.englishName);
			 values.put(KEY_serviceURL,AndLab.serviceURL);
			 values.put(KEY_logo,AndLab.logo);
			 values.put(KEY_enable,AndLab.enable);
			 values.put(KEY_TurnQueueURL,AndLab.turnQueueServerURL);
			 values.put(KEY_ManagerMobile,AndLab.managerMobile);
			
			 // insert returns the new row id, or -1 when SQLite rejects the row; an exception
			 // instead leads to the logged 0 below.
			 long todo_id = db.insert(TABLE_labs, null, values);
			return  todo_id;
		}catch (Exception ex){
			Log.d("dbhelper",ex.getMessage() + " "+ ex.getStackTrace().toString());
		}
		return 0;
	}

	/**
	 * Labs are inserted one at a time and each insert's result is ignored. Because the single-lab
	 * createlab catches its own exceptions, this returns 0 only when iterating the list itself
	 * throws, for example on a null list, and 1 otherwise.
	 */
	public long createlab(Vector_AndroidLab LabList)
	{
		try{
			for (Cls_AndroidLab lab:LabList){
				createlab(lab);
			}
			return  1;
		}catch (Exception ex){
		}
		return 0;
	}

	/*
	===================================================================
	(2) Delete on Tbl_Labs
	/===================================================================
	*/
	public void deletelab(String todo_GUID)
	{ 
		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf on a null String yields the text "null", so a null GUID deletes only rows
		// whose gUID is that text, not rows holding SQL NULL.
		db.delete(TABLE_labs, KEY_gUID + " = ?",new String[] { String.valueOf(todo_GUID) });
	}
	
	public void deletelab()
	{ 
		SQLiteDatabase db = this.getWritableDatabase();
		// The always-true clause removes every lab row.
		db.delete(TABLE_labs, "1=1", null);
	}

	
	// Get All Labs
    /*
 	===================================================================
 	(3) Get Tbl_Labs (List of labs)
 	/===================================================================
 	*/
    public Vector_AndroidLab GetLabList()
    {
        // An empty table gives an empty list, not null; with no ORDER BY, row order is whatever
        // SQLite returns.
        Vector_AndroidLab LabList=new Vector_AndroidLab();
        String selectQuery = "SELECT  * FROM " + TABLE_labs;  
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) 
        {
            do 
            {
            	Cls_AndroidLab Lab=new Cls_AndroidLab();
            	Lab.gUID=c.getString(c.getColumnIndex(KEY_gUID));
            	Lab.persianName=c.getString(c.getColumnIndex(KEY_persianName));
            	Lab.englishName=c.getString(c.getColumnIndex(KEY_englishName));
            	Lab.serviceURL=c.getString(c.getColumnIndex(KEY_serviceURL));
            	Lab.logo=c.getString(c.getColumnIndex(KEY_logo));
            	Lab.enable=c.getString(c.getColumnIndex(KEY_enable));
            	Lab.turnQueueServerURL=c.getString(c.getColumnIndex(KEY_TurnQueueURL));
            	Lab.managerMobile=c.getString(c.getColumnIndex(KEY_ManagerMobile));
            	LabList.add(Lab);
            	
            } 
            while (c.moveToNext());
        }
        c.close();
 
       return LabList;
    }

	public Cls_AndroidLab GetLabList(String gID)
	{
		Cls_AndroidLab Lab=null;
		// Returns null when no row matches; createlab does not stop duplicate gUIDs, and when
		// several rows share one only the first is read.
		String selectQuery = "SELECT  * FROM " + TABLE_labs +" where "+ KEY_gUID + "=? ";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(gID) });
		if (c.moveToFirst())
		{
				Lab=new Cls_AndroidLab();
				Lab.gUID=c.getString(c.getColumnIndex(KEY_gUID));
				Lab.persianName=c.getString(c.getColumnIndex(KEY_persianName));
				Lab.englishName=c.getString(c.getColumnIndex(KEY_englishName));
				Lab.serviceURL=c.getString(c.getColumnIndex(KEY_serviceURL));
				Lab.logo=c.getString(c.getColumnIndex(KEY_logo));
				Lab.enable=c.getString(c.getColumnIndex(KEY_enable));
				Lab.turnQueueServerURL=c.getString(c.getColumnIndex(KEY_TurnQueueURL));
				Lab.managerMobile=c.getString(c.getColumnIndex(KEY_ManagerMobile));
		}
		c.close();

		return Lab;
	}
  
/*
==================================================================
	//Create UserInfo
==================================================================   
*/
    /*
 	===================================================================
 	(1) Create UserInfo
 	/===================================================================
 	*/
	public long createUserInfo(String Selected_Labe_GUID,String AutoLogin,String UserID,String userTitle){
		
		try{
		 // Clearing first keeps the table at one row, which GetUserInfo depends on; a failure
		 // anywhere in the sequence returns 0.
		 deleteUserInfo();		
		SQLiteDatabase db = this.getWritableDatabase();	
		ContentValues values = new ContentValues();
		 values.put(KEY_selectedlabGUID,Selected_Labe_GUID);
		 values.put(KEY_autoLogin,AutoLogin);
		 values.put(KEY_userID,UserID);
		 values.put(KEY_userTitle,userTitle);
		 long todo_id = db.insert(TABLE_UserInfo, null, values);
		 return todo_id;
		}catch (Exception ex){
		}
		return 0;
	}
	/*
 	===================================================================
 	(2) Delete UserInfo
 	/===================================================================
 	*/
	public void deleteUserInfo()
	{ 
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			db.execSQL("DELETE FROM "+TABLE_UserInfo); 
		}catch (Exception ex){
		}
	}
    /*
 	===================================================================
 	(3) Get  UserInfo
 	/===================================================================
 	*/
	
	public String GetUserInfo(String Key_Name)
	{
		// Key_Name must equal one of the four public keys. A match returns that column from the
		// first row, while an empty table or any other name returns "", after the loop has walked
		// every row without returning.
		String selectQuery = "SELECT  * FROM " + TABLE_UserInfo;  
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		try {
			if (c.moveToFirst()) 
			{
				do 
				{
					if (KEY_selectedlabGUID.equals(Key_Name)){
						return c.getString(c.getColumnIndex(Key_Name));
					}
					else if (KEY_autoLogin.equals(Key_Name)){
						return c.getString(c.getColumnIndex(Key_Name));
					}
					else if (KEY_userID.equals(Key_Name)){
						return c.getString(c.getColumnIndex(Key_Name));
					}
					else if (KEY_userTitle.equals(Key_Name)){
						return c.getString(c.getColumnIndex(Key_Name));
					}
					
				} 
				while (c.moveToNext());
			}
			
			return "";
		} finally {
			// finally closes the cursor on both the early returns inside the loop and the empty
			// result.
			c.close();
		}
	} 
	

	
   
	/*
	==================================================================
		// LoginInfo
	==================================================================   
	*/
	public long SaveLastLoginInfo(String UserName,String Password){
		
		try{
			
			// Deleting first frees primary key 1; if that row were still present, the insert of id
			// 1 would conflict and return -1.
			DeleteLastLoginInfo();		
			SQLiteDatabase db = this.getWritableDatabase();	
			ContentValues values = new ContentValues();
			 values.put(KEY_LastLoginID,1);
			 values.put(KEY_LastLoginUserName,UserName);
			 values.put(KEY_LastLoginPassword,Password);
							
			 long todo_id = db.insert(TABLE_LoginInfo, null, values);
			return  todo_id;
			}catch (Exception ex){
				Log.d("dbhelper",ex.getMessage() + " "+ ex.getStackTrace().toString());
			}
			return 0;
	}
	
	public void DeleteLastLoginInfo(){
		
		try{
			
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_LoginInfo, KEY_LastLoginID + "= ?",new String[] { "1" });
							 
			}catch (Exception ex){
				Log.d("dbhelper",ex.getMessage() + " "+ ex.getStackTrace().toString());
			}
			
	}
	
	public String Get_LastLoginInfo_UserName(){
		// The clause matches every row, but only the first is read; with no saved login the result
		// is "".
		String selectQuery = "SELECT  * FROM " + TABLE_LoginInfo + " where 1=1";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		try {
			if (c.moveToFirst())
			{
				return  c.getString(c.getColumnIndex(KEY_LastLoginUserName));
			}
			return "";
		} finally {
			c.close();
		}
	}
	
	public String Get_LastLoginInfo_Password(){
		// Same single-row read as the user name, returning the stored password text or "" when
		// nothing is saved.
		String selectQuery = "SELECT  * FROM " + TABLE_LoginInfo + " where 1=1";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		try {
			if (c.moveToFirst())
			{
				return  c.getString(c.getColumnIndex(KEY_LastLoginPassword));
			}
			return "";
		} finally {
			c.close();
		}
	}
	
}
