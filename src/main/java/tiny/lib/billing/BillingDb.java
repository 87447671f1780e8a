/*
 * Stores purchase transactions in a local SQLite table named history in purchase.db, with one row
 * for each order id. The constructor opens the database for writing at once, and every later
 * method uses that handle until close. insertOrder writes a Transaction, the query methods return
 * cursors sorted by purchase time, and createTransaction turns the current cursor row back into a
 * Transaction.
 */
package tiny.lib.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import tiny.lib.billing.model.Transaction;
import tiny.lib.misc.TinyMiscApp;

class BillingDb 
{
  private static final String TAG = "tinyBilling.db";
  private static final String DATABASE_NAME = "purchase.db";
  private static final int DATABASE_VERSION = 1;
  private static final String PURCHASE_HISTORY_TABLE_NAME = "history";

  static final String HISTORY_ORDER_ID_COL = "_id";
  static final String HISTORY_PRODUCT_ID_COL = "productId";
  static final String HISTORY_PURCHASE_TIME_COL = "purchaseTime";
  static final String HISTORY_STATE_COL = "state";
  static final String HISTORY_DEVELOPER_PAYLOAD_COL = "developerPayload";
  /**
   * createTransaction reads by position, so this order (id, product, state, time, payload) must
   * match its column indexes.
   */
  public static final String[] HISTORY_COLUMNS = { 
      HISTORY_ORDER_ID_COL, HISTORY_PRODUCT_ID_COL, HISTORY_STATE_COL, HISTORY_PURCHASE_TIME_COL, HISTORY_DEVELOPER_PAYLOAD_COL 
  };

  private SQLiteDatabase mDb;
  private DatabaseHelper mDatabaseHelper;
  
  public class DatabaseHelper extends SQLiteOpenHelper 
  {    
    /**
     * The order id is the primary key, which is what lets the replace in insertOrder overwrite an
     * existing row.
     */
    private static final String HISTORY_TABLE_CREATE = "CREATE TABLE " + PURCHASE_HISTORY_TABLE_NAME + " (" 
        + HISTORY_ORDER_ID_COL + " TEXT PRIMARY KEY, "+ HISTORY_PRODUCT_ID_COL + " TEXT, " + HISTORY_PURCHASE_TIME_COL 
        + " INTEGER, " + HISTORY_STATE_COL + " TEXT, " + HISTORY_DEVELOPER_PAYLOAD_COL + " TEXT" + ");";
    
    public DatabaseHelper(Context context) 
    {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
      db.execSQL(HISTORY_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
      // Only a move from version 1 to version 2 rebuilds the table and drops its rows; with
      // DATABASE_VERSION at 1 this never runs, and any other upgrade leaves the schema as it is.
      if (oldVersion == 1 && newVersion == 2) 
      {
        db.execSQL("DROP TABLE IF EXISTS " + PURCHASE_HISTORY_TABLE_NAME);
        db.execSQL(HISTORY_TABLE_CREATE);
      }
    }
  }

  public BillingDb()
  {
    mDatabaseHelper = new DatabaseHelper(TinyMiscApp.getAppContext());
    // getWritableDatabase runs onCreate to build the table on first use, on the calling thread.
    mDb = mDatabaseHelper.getWritableDatabase();
  }
  
  public static Transaction createTransaction(Cursor c)
  {
    Transaction tx = new Transaction();
    
    // The cursor must sit on a row of a query that used HISTORY_COLUMNS, where index 2 is the
    // state and index 3 is the time.
    tx.orderId                 = c.getString(0);
    tx.productId               = c.getString(1);    
    tx.purchaseStateString     = c.getString(2);
    tx.purchaseTime            = c.getLong  (3);
    tx.developerPayload        = c.getString(4);
    
    return tx;
  }
  
  public void close() 
  {
    mDatabaseHelper.close();
  }

  public void insertOrder(Transaction tx) 
  {
    ContentValues values = new ContentValues();
      
    values.put(HISTORY_ORDER_ID_COL         , tx.orderId);
    values.put(HISTORY_PRODUCT_ID_COL       , tx.productId);
    values.put(HISTORY_STATE_COL            , tx.purchaseStateString);
    values.put(HISTORY_PURCHASE_TIME_COL    , tx.purchaseTime);
    values.put(HISTORY_DEVELOPER_PAYLOAD_COL, tx.developerPayload);
    
    // replace deletes any row with the same order id and inserts the new one, so inserting an
    // order twice keeps only the latest values.
    mDb.replace(PURCHASE_HISTORY_TABLE_NAME, null /* nullColumnHack */, values);
  }  

  public Cursor queryAllItems() 
  {
    return mDb.query(PURCHASE_HISTORY_TABLE_NAME, HISTORY_COLUMNS, null, null, null, null, HISTORY_PURCHASE_TIME_COL);
  }

  public Cursor queryProductItems(String productId) 
  {
    return mDb.query(PURCHASE_HISTORY_TABLE_NAME, HISTORY_COLUMNS, HISTORY_PRODUCT_ID_COL + "=?", new String[] { productId }, null, null, HISTORY_PURCHASE_TIME_COL);
  }
  
  public void clearItems() 
  {
    mDb.delete(PURCHASE_HISTORY_TABLE_NAME, null, null);
  } 
  
  public void removeItems(ArrayList<String> ids) 
  {
    mDb.beginTransaction();
    
    try
    {
      // All the deletes run in one SQLite transaction, so if any of them throws, endTransaction
      // without setTransactionSuccessful rolls every delete back; an id with no matching row
      // deletes nothing.
      for(String id : ids)
        mDb.delete(PURCHASE_HISTORY_TABLE_NAME, HISTORY_ORDER_ID_COL + "=?", new String[] { id });
        
      mDb.setTransactionSuccessful();
    } 
    finally 
    {
      mDb.endTransaction();
    }
  }
}
