/*
 * Packs several coroutine jobs into one suspend function object. Each constructor stores a kind
 * code and up to two untyped values, and invoke casts those values back and runs the matching job.
 * The jobs are the reset countdown, an optional text-classifier block, a remote call, a data
 * fetch, a preferences snapshot, a cached-page callback and copying a PDF to a chosen Uri.
 */
package app.lockscreen

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import call.RemoteCall
import com.rajat.pdfviewer.PdfViewerActivity
import data.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import pdf.SaveResultNotifier
import prefs.PreferencesStore
import remote.RemoteClient
import java.io.File
import java.io.FileInputStream

// One suspend task per kind; the constructor used decides which work runs
class PdfViewerTask private constructor(
  val kind: Int,
  val first: Any?,
  val second: Any?,
  val pageIndex: Int
) : suspend ( CoroutineScope ) -> Any?
{
  constructor( classifier: TextClassifier?, block: suspend ( TextClassifier ) -> Any? )
    : this( 1, classifier, block, 0 )

  /**
   * The caller picks the kind, so the pair must match that kind's casts in invoke. Kind 0 needs a
   * MutableIntState and a MutableState<Boolean>, 2 needs a RemoteClient and a RemoteCall, and 3
   * needs a DataRepository and a String. Any code outside 0 to 5 runs the PDF-save branch.
   */
  constructor( o: Any?, o1: Any?, kind: Int ) : this( kind, o, o1, 0 )

  constructor( callback: ( ( Boolean, Int, Bitmap? ) -> Unit )?, pageIndex: Int, bitmap: Bitmap? )
    : this( 5, callback, bitmap, pageIndex )

  constructor( store: PreferencesStore ) : this( 4, null, store, 0 )

  /**
   * A pair that doesn't match its kind fails only when invoke runs, with a ClassCastException.
   */
  @Suppress( "UNCHECKED_CAST" )
  override suspend fun invoke( scope: CoroutineScope ): Any?
  {
    return when( kind ) {
    0 -> PinResetCountdown( first as MutableIntState, second as MutableState<Boolean> ).invoke( scope )
    1 -> {
      // When the classifier is null, the block is skipped and the result is null.
      val block = second as suspend ( TextClassifier ) -> Any?
      (first as TextClassifier?)?.let { block( it ) }
    }
    2 -> {
      (first as RemoteClient).service.execute( second as RemoteCall )
    }
    3 -> {
      (first as DataRepository).dataSource.fetch( second as String )
    }
    4 -> {
      val store = second as PreferencesStore
      // Reads only the first value the DataStore flow emits, so this is a one-time read and not a
      // subscription.
      val preferences = store.dataStore.data.first()
      PreferencesStore.applySnapshot( store, preferences.toPreferences() )
      Unit
    }
    5 -> {
      val callback = first as ( ( Boolean, Int, Bitmap? ) -> Unit )?
      callback?.invoke( true, pageIndex, second as Bitmap? )
      // Logged even when the callback is null.
      Log.d( "PdfRendererCore", "Page " + pageIndex + " loaded from cache" )
    }
    else -> {
      val activity = first as PdfViewerActivity
      try
      {
        // When z0 is null, this returns without any notification.
        val z0 = activity.z0 ?: return Unit
        val file = File( z0 )
        val stream = activity.contentResolver.openOutputStream( second as Uri )
        // If openOutputStream returns null, the copy is skipped but result 0 is still reported.
        stream?.use { output ->
          FileInputStream( file ).use { input -> input.copyTo( output ) }
        }
        // The notifier runs on the main dispatcher; code 0 follows the copy, and code 1 follows
        // any caught exception.
        withContext( Dispatchers.Main ) { SaveResultNotifier( activity, 0 ).invoke( this ) }
      }
      catch( e: Exception )
      {
        Log.e( "PdfViewerActivity", "Error saving PDF: " + e.message, e )
        withContext( Dispatchers.Main ) { SaveResultNotifier( activity, 1 ).invoke( this ) }
      }
      Unit
    }
    }
  }
}
