/*
 * Adapts one object to many media-pipeline callback interfaces. It feeds an in-memory ByteBuffer
 * to Android's metadata retriever and extractor, creates and recycles bitmaps, and writes a GIF's
 * raw bytes to a file. It also hands out a clock, a list clearer and an executor-backed pool
 * wrapper. The class has no fields, and many callbacks are empty or return fixed values, so
 * nothing carries over between calls. Static helpers start three app screens with Intents, adding
 * extras only where a screen needs them.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.anim.Curve;
import com.bumptech.glide.util.pool.FactoryPools;
import app.codec.DecoderFactory;
import com.bumptech.glide.load.Options;
import app.coder.ResourceDecoder;
import app.curve.CurveSource;
import app.dispatch.CacheKey;
import app.dispatch.ChangeListener;
import app.dispatch.Dispatcher;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.io.ByteBufferInput;
import app.io.InputSourceFactory;
import app.lifecycle.Scope;
import app.pool.PoolWrapper;
import com.bumptech.glide.load.engine.Resource;
import app.sink.Sink;
import app.sink.SinkOwner;
import app.source.MediaSourceLoader;
import app.tween.CurveFactory;
import app.tween.Easing;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.util.ByteBufferUtil;

import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.qiandao.QianDaoActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaPlatformAdapter implements MediaSourceLoader, FactoryPools.Resetter, DecoderFactory, SinkOwner, ResourceEncoder, InputSourceFactory, Dispatcher, ResourceDecoder {
   @Override
   public void loadRetriever(MediaMetadataRetriever receiver, Object source) {
      // The source must be a ByteBuffer, or the cast throws ClassCastException; it is wrapped in
      // ByteBufferInput before being handed to the retriever.
      ByteBuffer byteBuffer = (ByteBuffer) source;
      receiver.setDataSource(new ByteBufferInput(byteBuffer));
   }

   @Override
   public void loadExtractor(MediaExtractor receiver, Object source) throws IOException {
      // Same ByteBuffer contract as loadRetriever; an IOException from setDataSource propagates to
      // the caller.
      ByteBuffer byteBuffer = (ByteBuffer) source;
      receiver.setDataSource(new ByteBufferInput(byteBuffer));
   }

   @Override
   public void reset(Object instance) {

   }

   @Override
   public void clear() {

   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      // Returns SOURCE whatever the options hold.
      return EncodeStrategy.SOURCE;
   }

   @Override
   public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public Bitmap createBitmapAlt(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public void recycleBitmap(Bitmap resource) {
      // After recycle the bitmap's pixels are released, so callers must not draw or read it again;
      // a null resource throws NullPointerException.
      resource.recycle();
   }

   @Override
   public Rect bounds() {
      // A fresh empty Rect on each call, so a caller may change it without affecting anyone else.
      return new Rect();
   }

   @Override
   public Curve curveAt(float progress) {
      // progress is ignored, and every value maps to Easing.LINEAR.
      return Easing.LINEAR;
   }

   @Override
   public boolean encode(Object source, File file, Options options) {
      // source must be a Resource holding a GifDrawable, or the casts throw.
      Resource holder = (Resource) source;
      GifDrawable drawable = (GifDrawable) holder.get();
      try {
         // A read-only view has its own position and limit, so writing it out does not move the
         // drawable's buffer.
         ByteBuffer buffer = drawable.getBuffer().asReadOnlyBuffer();
         ByteBufferUtil.toFile(buffer, file);
         return true;
      } catch (IOException e) {
         if (Log.isLoggable("GifEncoder", Log.WARN)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
         }
         return false;
      }
   }

   @Override
   public void addListener(ChangeListener listener) {

   }

   @Override
   public void setFrameRate(int frameRate) {

   }

   @Override
   public void setQuality(int quality) {

   }

   @Override
   public void setKey(CacheKey key) {

   }

   @Override
   public CacheKey cacheKey() {
      // Always null, whatever setKey was given.
      CacheKey key = null;
      return key;
   }

   @Override
   public void attachSink(Sink sink) {

   }

   @Override
   public void drainSink(Sink sink) {
      sink.flush();
   }

   @Override
   public Curve bindScope(Scope scope) {
      // The scope is ignored, and each call builds a new curve from a new CurveSource.
      return CurveFactory.of(new CurveSource());
   }

   public static void launchWaitDrawActivity(MediaPlatformAdapter adapter, FragmentActivity fragmentActivity, int channel) {
      Intent intent = new Intent(fragmentActivity, WaitDrawActivity.class);
      // The channel travels as the int extra "channel"; fragmentActivity is both the Intent's
      // context and the launcher.
      intent.putExtra("channel", channel);
      fragmentActivity.startActivity(intent);
   }

   public static void launchQianDaoActivity(Context context) {
      int flag = QianDaoActivity.DEFAULT_FLAG;
      Intent intent = new Intent(context, QianDaoActivity.class);
      context.startActivity(intent);
   }

   public static void launchGiftQrActivity(Context context, GiftAdCard giftAdCard) {
      int flag = GiftQRCodeActivity.DEFAULT_FLAG;
      // Throws NullPointerException when giftAdCard is null, before any Intent is built.
      Intrinsics.checkNotNullParameter(giftAdCard, "giftAdCard");
      Intent intent = new Intent(context, GiftQRCodeActivity.class);
      intent.putExtra("giftAdCard", giftAdCard);
      context.startActivity(intent);
   }

   @Override
   public long now() {
      return System.currentTimeMillis();
   }

   /**
    * Any object that is not a List makes the cast throw ClassCastException.
    */
   @Override
   public void clearList(Object list) {
      ((List)list).clear();
   }

   @Override
   public Object get() {
      // Each call makes a new single-thread executor, so callers that want one shared pool must
      // keep the returned wrapper rather than call again.
      ExecutorService executorService = Executors.newSingleThreadExecutor();
      return new PoolWrapper(executorService);
   }
}
