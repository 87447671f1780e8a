/*
 * Wraps android.util.Log with a numeric threshold held in the shared static level: debug 50, info
 * 30, warn 20, error 10. Each method checks the threshold before it formats with String.format and
 * writes under the shared tag. Messages can also go into a list of LogEntry objects capped at 500,
 * with the oldest dropped first. The pair, plain and with-args methods at debug, info and warn,
 * plus logErrorPair, append only after enableDumpToBuffer; the rest append every time. init sets
 * the tag and level from resources and stores the application context, which the reportError
 * helpers pass to CrashReporter along with a wrapping exception.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.LinkedList;

import tiny.lib.misc.utils.ResourceUtils;

/**
 * Application log facility
 */
public final class AppLog
{
	/** Log tag */
	public static String tag = "TinyLogDefault";

	/** True if debug level enabled (log.level >= 50) */
	public static boolean debugEnabled  			= false;

	/** True if verbose level enabled (log.level >= 40) */
	public static boolean verboseEnabled  			= false;
	
	/** True if information level enabled (log.level >= 30) */
	public static boolean infoEnabled  				= false;

	/** True if warning level enabled (log.level >= 20) */
	public static boolean warnEnabled  				= false;
	
	/** True if error level enabled (log.level >= 10) */
	public static boolean errorEnabled  			= false;
	

	/** Current log level */
	private static int level  						= 0;

	/** Max number of entries in log buffer */
	private static final int MAX_LOG_SIZE 			= 500;

	/** Log buffer */
	static LinkedList<LogEntry> entries 	= new LinkedList<LogEntry>();
	
	/** Should use internal log buffer */
	private static boolean dumpToBuffer 			= false;
	
	/** Synchronization object */
	private static final Object lock 				= new Object();	
	
	/** Separator */
	private static String separator 				= ": ";	
	
	/** Current application context */
	private static Context appContext;
	
	
	// Create default level
	static {
		// Level 50 turns all five enabled flags on, so debug output stays on until init or
		// setLevel lowers it.
		setLevel( 50 ); 
	}
	
	
	
	// Report error helper
	public static void reportError( String message , Object... args )
	{
		// The fallback text is used when message is null. A format error is caught and its message
		// logged instead, so formatting failures do not reach the caller.
		String formatted = "emptyMessage";
		if ( message != null )
		{
			try
			{
				formatted = String.format( message , args );
			}
			catch ( Throwable e1 )
			{
				formatted = "exception during formatting message: " + e1.getMessage(); 
			}				
		}
		
		Log.e( tag , formatted );
		
		// The AssertionError only carries the text to CrashReporter. It is never thrown, so the
		// caller carries on.
		final AssertionError error = new AssertionError( formatted );
		
		CrashReporter.logException( appContext , error );
	}	
	

	
	// Report error helper
	public static void reportErrorWithCause( 
				String 	message			, 
				Throwable cause 		,
				Object... 	args 		)
	{
		String formatted = "emptyMessage";
		if ( message != null )
		{
			try
			{
				formatted = String.format( message , args );
			}
			catch ( Throwable e1 )
			{
				formatted = "exception during formatting message: " + e1.getMessage(); 
			}				
		}
				
		Log.e( tag , formatted , cause );
		
		// The cause is kept inside the RuntimeException, so the crash report holds the original
		// chain.
		final RuntimeException error = new RuntimeException( formatted , cause );
		
		CrashReporter.logException( appContext , error );	
	}
	
	
	/**
	 * Reports only when condition is false, and the arguments are formatted only in that case.
	 */
	public static void checkCondition( boolean condition , String message , Object... args )
	{
		if ( !condition ) 
			reportError( message , args );
	}	
	
	
	
	/**
	 * Unlike reportError, there is no guard here for a null message or a bad format, so a
	 * formatting exception reaches the caller.
	 */
	public static void logDebug( String message , Object... args )
	{
		if ( level >= 50 ) 
		{		
			final String toLog = String.format( message , args );
			Log.d( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 50 , toLog );
			
		}
	}	
	
	
	public static void logDebugPair( String key , String value )
	{
		if ( level >= 50 ) 
		{
			String toLog;
			// A key containing '%' is a format with value as its only argument, so key "id=%s"
			// with value "7" logs "id=7". Otherwise the two are joined as "id: 7", and a null
			// value prints as "null".
			if ( key != null && key.contains( "%" ) )
			{
				toLog = String.format( key , value );
			}
			else
			{
				toLog = key + separator + ( ( value != null ) ? value : "null" ) ;
			}
			
			Log.d( tag , toLog );
			if( dumpToBuffer )
				addEntry( 50 , toLog );
			
		}		
	}
	
	
	public static void logDebugWithArgs( String message , String value , Object... args )
	{
		if ( level >= 50 ) 
		{
			String toLog;
			if ( message != null && message.contains( "%" ) )
			{
				// value is put ahead of args as the first format argument. Message "%s of %d",
				// value "a" and args {3} format with {"a", 3} into "a of 3".
				if ( args.length > 0 )
				{
					Object[] realArgs = new Object[ 1 + args.length ];
					System.arraycopy( args , 0 , realArgs , 1 , args.length );
					realArgs[ 0 ] = value;
					toLog = String.format( message , realArgs );
				}
				else
				{
					toLog = String.format( message , value );
				}
				
			}
			else
			{
				// Without '%', value is appended after the separator and the joined text is still
				// formatted with args, so any '%' inside value is read as a format specifier.
				toLog = String.format( message + separator + value , args );
			}
			
			Log.d( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 50 , toLog );
			
		}		
	}	
	
	
	public static void logDebugWithCause( String message , String detail , Throwable e , Object... args )
	{
		if ( level >= 50 ) 
		{
			String toLog = String.format( message + separator + detail , args );
			Log.d( tag , toLog , e );
			addEntry( 10 , toLog );
			addEntry( 10 , describeThrowable( e ) );
		}			
	}	
	
	
	
	public static void logErrorPair( String key , String value )
	{
		if ( level >= 10 ) 
		{
			// For example, key "id=%s" and value "7" become a second call with the tag as key and
			// "id=7" as value. When the tag holds no '%', that call takes the plain branch and
			// logs "tag: id=7".
			if ( key != null && key.contains( "%" ) )
			{
				// Formatted message is logged again with the tag as its key
				logErrorPair( tag , String.format( key , value ) );
				return;
			}
			
			String toLog = key + separator + ( ( value != null ) ? value : "null" ) ;
			
			Log.e( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 10 , toLog );
			
		}		
	}	
	

	
	public static void logErrorFormatted( String message , Object... args )
	{
		if ( level >= 10 ) 
		{
			String toLog = String.format( message , args );
			Log.e( tag , toLog );
			addEntry( 10 , toLog );
		}	
	}	
	
	
	public static void logErrorWithCause( String message , Throwable e )
	{
		if ( level >= 10 ) 
		{
			Log.e( tag , message );
			printThrowableChain( tag , e );
			addEntry( 10 , message );
			addEntry( 10 , describeThrowable( e ) );
		}			
	}	
	

	
	
	public static void logErrorWithArgs( String message , String value , Object... args )
	{
		if ( level >= 10 ) 
		{
			String toLog;
			if ( message != null && message.contains( "%" ) )
			{
				if ( args.length > 0 )
				{
					Object[] realArgs = new Object[ 1 + args.length ];
					System.arraycopy( args , 0 , realArgs , 1 , args.length );
					realArgs[ 0 ] = value;
					toLog = String.format( message , realArgs );
				}
				else
				{
					toLog = String.format( message , value );
				}
				
			}
			else
			{
				toLog = String.format( message + separator + value , args );
			}
			
			Log.e( tag , toLog );
			addEntry( 10 , toLog );
		}	
	}	
	
	
	public static void logErrorWithDetail( String key , String detail , Throwable e )
	{
		if ( level >= 10 ) 
		{
			// Logcat gets the key and the detail, but the buffer gets only the detail.
			Log.e( tag , key + separator + detail  );
			printThrowableChain( tag , e );
			addEntry( 10 , detail );
			addEntry( 10 , describeThrowable( e ) );
		}			
	}

	
	public static void logErrorWithThrowable( String message , Throwable e , Object... args )
	{
		if ( level >= 10 ) 
		{
			String toLog = String.format( message , args );
			Log.e( tag , toLog );
			printThrowableChain( tag , e );
			addEntry( 10 , toLog );
			addEntry( 10 , describeThrowable( e ) );
		}			
	}	
	
	
	
	/**
	 * Produces the same chain text as a single string for one buffer entry. err must be non-null,
	 * because appendThrowableChain dereferences it before any check.
	 */
	private static String describeThrowable( Throwable err ) 
	{
		final StringBuilder buffer = new StringBuilder();
		appendThrowableChain( buffer , "" , err );
		return buffer.toString();
	}	
	
	
	
	/**
	 * Walks the cause chain and indents each cause one more space. Text is sent in chunks of about
	 * 4000 characters: if the next block would push the pending text over 4000, the pending text
	 * is printed first. With 3500 pending and a 700-character block, the 3500 are printed and the
	 * 700 start a new chunk. A single oversized block is still sent whole. A null err prints
	 * nothing.
	 */
	private static void printThrowableChain( String tag , Throwable err ) 
	{
		StringBuilder toSend = new StringBuilder();
		StringBuilder nextException = new StringBuilder();
		StringBuilder margin = new StringBuilder(); 
		
		while( err != null )
		{
			final String indentStr = margin.toString();
			
			nextException.append( indentStr ).append( "Exception " ).append( err.getClass().getName() ).append( " with message '" ).append( err.getMessage() ).append( "'\n" );
			appendStackTrace( nextException , indentStr , err.getStackTrace() );
			
			if ( toSend.length() + nextException.length() > 4000 )
			{
				if ( toSend.length() > 0 )
				{
					Log.println( Log.ERROR, tag, toSend.toString() );
				}
				
				toSend.setLength( 0 );
			}
			
			toSend.append( nextException.toString() );
			nextException.setLength( 0 );
			
			err = err.getCause();
			
			if ( err != null )
			{
				// The header for the next cause goes into nextException, so it lands in the same
				// chunk as that cause. The margin is widened afterwards, so the header keeps the
				// outer indent.
				nextException.append( margin ).append( "in case of: \n" );
				margin.append( " " );
			}
		}
		
		if ( toSend.length() > 0 )
		{
			Log.println( Log.ERROR, tag, toSend.toString() );
		}			
	}
	
	
	
	/**
	 * Each frame becomes one line, "margin at Class.method(File:line)". A missing file name prints
	 * as "null" through StringBuilder.
	 */
	private static void appendStackTrace( StringBuilder sb , String margin , StackTraceElement[] stackTrace ) 
	{  
		for( StackTraceElement ste : stackTrace )
		{  
			sb.append( margin );  
			sb.append( " ");  
			sb.append( "at ") ;  
			
			sb.append( ste.getClassName() );  
			sb.append( "." );  
			sb.append( ste.getMethodName() );  
			sb.append( "(" );  
			
			sb.append( ste.getFileName() );  
			sb.append( ":" );  
			sb.append( Integer.toString ( ste.getLineNumber() ) );  
			sb.append( ")\n" );  
		} 
	}	
	
	
	/**
	 * Unlike printThrowableChain, the header line gets no margin. "in case of " is followed on the
	 * same line by the next "Exception ..." text, and the margin grows one space per cause.
	 */
	private static void appendThrowableChain( StringBuilder sb , String margin, Throwable err )
	{
		while( true )
		{
			sb.append( "Exception " );  
			sb.append( err.getClass().getName() );  
			sb.append( " with message '" );  
			sb.append( err.getMessage() );  
			sb.append( "'\n" );
			
			appendStackTrace( sb , margin, err.getStackTrace() );
			
			err = err.getCause();
			
			if ( err != null )
			{
				sb.append( margin );  
				sb.append( " " );  
				sb.append( "in case of " );  

				margin += " " ;
				
			}
			else
			{
				return; 
			}
		}
	}	
	
	
	
	public static void logInfo( String message , Object... args )
	{
		if ( level >= 30 ) 
		{		
			final String toLog = String.format( message , args );
			Log.i( tag , toLog );

			if( dumpToBuffer )
				addEntry( 30 , toLog );
			
		}
	}	
	
	
	public static void init( Context context )
	{
		// The tag and level change only when an application context is obtained.
		// CrashReporter.init runs in every case, with whatever appContext holds, which may be null
		// or a value from an earlier call.
		if ( context != null && context != null )
		{
			synchronized ( lock )
			{
				appContext = context.getApplicationContext();
				
				if ( appContext != null )
				{
					// Use the overriding tag resource, else the current application pkg as default log tag
					final String overrideTag = ResourceUtils.getStringResource( appContext , "log_override_tag" , null );
					if( overrideTag != null && overrideTag.length() != 0 )
					{
						tag = overrideTag;
					}
					else
					{
						final String appPkg = appContext.getPackageName();
						
						// The tag is the last package segment if it has at least 5 characters,
						// otherwise the full name. "com.example.myapp" gives "myapp", and
						// "com.example.app" stays "com.example.app". A name with no dot is used
						// whole.
						int idx = appPkg.lastIndexOf( "." );
						if ( idx < 0 )
						{
							tag = appPkg;
						}
						else
						{
							tag = appPkg.substring( idx + 1 , appPkg.length() );
							if ( tag.length() < 5 )
							{
								// Too small
								tag = appPkg;
							}
						}
					}

					// Check if user provided log-level
					int logLevel = ResourceUtils.getIntegerResource( appContext , "log_override_level" );
					
					// A negative result keeps the current level. Any non-negative value is
					// applied, and 0 turns off every flag and every log method.
					if ( logLevel >= 0 ) 
					{
						setLevel( logLevel );
					}
				}
			}
		}
		
		CrashReporter.init( appContext );
	}
	
	
	/**
	 * Unlike reportError, a bad format is not caught here. A null message becomes "null", and the
	 * report goes to the context passed in rather than to appContext.
	 */
	public static void reportMessage( Context context , String message , Object... args )
	{
		if ( message != null )
		{
			message = String.format( message , args );
		}
		else
		{
			message = "null";
		}

		CrashReporter.showCrashReport( context , new LogMessage( message ) );
	}


	



	/**
	 * Same key and value rules as logDebugPair, written at warn level.
	 */
	public static void logWarnPair( String key , String value )
	{
		if ( level >= 20 ) 
		{	
			String toLog;
			
			if ( key != null && key.contains( "%" ) )
			{
				toLog = String.format( key , value );
			}
			else
			{
				toLog = key + separator + ( ( value != null ) ? value : "null" ) ;
			}
			
			Log.w( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 20 , toLog );
		}
	}  	
	

	public static void logWarn( String message , Object... args )
	{
		if ( level >= 20 ) 
		{		
			final String toLog = String.format( message , args );
			Log.w( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 20 , toLog );			
		}
	}	
	

	
	/**
	 * Same argument order as logDebugWithArgs, written at warn level.
	 */
	public static void logWarnWithArgs( String message , String value , Object... args )
	{
		if ( level >= 20 ) 
		{
			String toLog;
			if ( message != null && message.contains( "%" ) )
			{
				if ( args.length > 0 )
				{
					Object[] realArgs = new Object[ 1 + args.length ];
					System.arraycopy( args , 0 , realArgs , 1 , args.length );
					realArgs[ 0 ] = value;
					toLog = String.format( message , realArgs );
				}
				else
				{
					toLog = String.format( message , value );
				}
				
			}
			else
			{
				toLog = String.format( message + separator + value , args );
			}
			
			Log.w( tag , toLog );
			
			if( dumpToBuffer )
				addEntry( 20 , toLog );
		}		
	}	

	
	public static void logWarnWithCause
	( 
			String	message 	, 
			String	detail 		, 
			Throwable cause 	,
			Object... 	args 	
	)
	{
		if ( level >= 20 ) 
		{
			final String toLog = String.format( message + separator + detail , args );
			// Log.w gets cause directly, so Android prints its trace, while the buffer gets the
			// text plus describeThrowable(cause).
			Log.w( tag , toLog , cause );
			addEntry( 10 , toLog );
			addEntry( 10 , describeThrowable( cause ) );
		}			
	}	
	
	
	
	/**
	 * Fill log buffer
	 * @param level	Message log level
	 * @param txt	Message text
	 */
	private static void addEntry( int level , String txt )
	{
		// Adding and trimming happen under lock, so after each call the list holds at most 500
		// entries. With one add per call, the loop drops at most one entry.
		synchronized ( lock )
		{
			entries.add( new LogEntry( level , txt ) );
			
			while( entries.size() > MAX_LOG_SIZE )
				entries.removeFirst();
		}
	}


	/**
	 * Set new log level
	 * @param levl New level
	 */
	public static void setLevel( int levl )
	{
		// The flags are recomputed from the same thresholds the log methods test. For example,
		// level 25 enables warn and error only.
		level = levl;
		
		debugEnabled 	= level >= 50;
		verboseEnabled 	= level >= 40;
		infoEnabled 	= level >= 30;
		warnEnabled 	= level >= 20;
		errorEnabled 	= level >= 10;
	}
	

	public static File getLogFile()
	{
		// Returns the crash dump directory from CrashReporter rather than a separate log file.
		return CrashReporter.getCrashDumpDir();
	}


	public static void enableDumpToBuffer()
	{
		// Affects only the methods that test dumpToBuffer. This class has no method to turn it off
		// again.
		dumpToBuffer = true;
	}
	


}
