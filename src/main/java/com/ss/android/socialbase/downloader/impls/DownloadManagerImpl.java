/*
 * Keeps download records, chunks and segments in an in-memory DownloadInfoStore and mirrors
 * changes to persistence. When DownloadUtils.canUseDownloader() is true and a remote manager is
 * returned, writes go to that manager; otherwise they go to cacheHandler. Construction creates a
 * main-looper handler and starts loadCacheFromDb. Its init callback merges the loaded data into
 * the store, sets dbInitialized, wakes threads blocked in waitForInit, and schedules message 1,
 * which runs scanReserveWifi on the executor. Reads are served from the store, and several lookups
 * also push the found record back out through notifyDownloadInfo.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.ss.android.downloadlib.jump.DownloadMessageHandler;
import com.ss.android.socialbase.downloader.constants.DownloadStage;
import com.ss.android.socialbase.downloader.db.DefaultDownloadCacheHandler;
import com.ss.android.socialbase.downloader.db.InitCallback;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheHandler;
import com.ss.android.socialbase.downloader.downloader.RemoteDownloadManager;
import com.ss.android.socialbase.downloader.downloader.WifiReserveHandler;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorHelper;
import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManagerImpl implements DownloadCache {
   /**
    * Primary source for every read here; its own monitor guards it in saveChunk, loadCacheFromDb
    * and the init callback.
    */
   public final DownloadInfoStore infoStore = new DownloadInfoStore();
   // Outside the main process a remote cache handler may be used; it is swapped for a local one on fallback.
   public DownloadCacheHandler cacheHandler = DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))
         ? !DownloadUtils.isMainProcess() && AppContextHolder.isRemoteCacheEnabled()
         ? AppContextHolder.getRemoteCacheProvider()
         .create(new AppContextHolder.RemoteCacheProvider.FallbackCallback() {
      @Override
      public void onFallback() {
         // Replaces the field in place, so every later write in this class goes to the local
         // handler without rebuilding the manager.
         DownloadManagerImpl.setCacheHandler(DownloadManagerImpl.this, new DefaultDownloadCacheHandler());
         Log.e(StringDecoder.decode(""),
               StringDecoder.decode(""));
      }
   }) : new DefaultDownloadCacheHandler() : new DefaultDownloadCacheHandler();
   public DownloadMessageHandler handler = null;
   /**
    * Only message code 1 is acted on. It is the code scheduleReserveScan posts, and the scan is
    * moved off the main looper onto the executor.
    */
   public DownloadMessageHandler.MessageCallback messageCallback = new DownloadMessageHandler.MessageCallback() {
      @Override
      public void handleMsg(Message message) {
         if(message.what == 1) {
            AppContextHolder.getExecutor().execute(new Runnable() {
               @Override
               public void run() {
                  try {
                     DownloadManagerImpl.this.scanReserveWifi();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

               }
            });
         }

      }
   };
   /**
    * Set by scanReserveWifi and never cleared in this class, so the scan body runs at most once
    * per instance.
    */
   public volatile boolean reserveScanning;
   /**
    * Written under this object's monitor in wakeWaiters. It is volatile so the unlocked reads in
    * isInitialized and waitForInit see the update.
    */
   public volatile boolean dbInitialized = false;

   public DownloadManagerImpl() {
      // loadCacheFromDb's callback ends in scheduleReserveScan, which posts through this handler,
      // so the handler is created first.
      this.handler = new DownloadMessageHandler(Looper.getMainLooper(), this.messageCallback);
      this.loadCacheFromDb();
   }

   /**
    * Static accessors let the anonymous callbacks reach this instance's field, store and wake-up
    * logic.
    */
   public static DownloadCacheHandler setCacheHandler(DownloadManagerImpl manager, DownloadCacheHandler cacheHandler) {
      manager.cacheHandler = cacheHandler;
      return cacheHandler;
   }

   public static DownloadInfoStore infoStoreOf(DownloadManagerImpl manager) {
      return manager.infoStore;
   }

   public static void markInitialized(DownloadManagerImpl manager) {
      manager.wakeWaiters();
   }

   /**
    * Rule for a looked-up record: if the downloader is usable, a non-forced call does nothing. A
    * forced call goes to the remote manager, falling back to cacheHandler only if no remote is
    * returned. If the downloader is unusable, the record is always saved to cacheHandler, whatever
    * force says. Null records are ignored.
    */
   private void notifyDownloadInfo(DownloadInfo info, boolean force) {
      if(info != null) {
         if(DownloadUtils.canUseDownloader()) {
            if(!force) {
               return;
            }

            RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
            if(remote != null) {
               remote.updateDownloadInfo(info);
               return;
            }
         }

         this.cacheHandler.saveDownloadInfo(info);
      }

   }

   private void notifyInfoChanged(DownloadInfo info) {
      this.notifyDownloadInfo(info, true);
   }

   /**
    * Sets the flag and notifies under the same monitor waitForInit waits on, so a waiter cannot
    * miss the wake-up between its check and its wait.
    */
   private void wakeWaiters() {
      synchronized(this) {
         this.dbInitialized = true;
         this.notifyAll();
      }
   }

   public DownloadInfoStore getInfoStore() {
      return this.infoStore;
   }

   @Override
   public DownloadInfo findDownloadInfo(int id, int value) {
      DownloadInfo info = this.infoStore.findDownloadInfo(id, value);
      this.notifyInfoChanged(info);
      return info;
   }

   @Override
   public DownloadInfo findDownloadInfoByTime(int id, long time) {
      DownloadInfo info = this.infoStore.findDownloadInfoByTime(id, time);
      // Non-forced: if the downloader is usable, the found record is written nowhere; only when it
      // is unusable is it saved to cacheHandler.
      this.notifyDownloadInfo(info, false);
      return info;
   }

   @Override
   public DownloadInfo findDownloadInfoByKey(int id, long size, String key, String value) {
      DownloadInfo info = this.infoStore.findDownloadInfoByKey(id, size, key, value);
      this.notifyInfoChanged(info);
      return info;
   }

   @Override
   public List<DownloadInfo> findDownloadInfosByUrl(String url) {
      return this.infoStore.findDownloadInfosByUrl(url);
   }

   @Override
   public void updateChunkState(int id, int index, int subIndex, int state) {
      // Routing shared by most write methods here: the remote manager when the downloader is
      // usable and a remote is returned, otherwise cacheHandler. The two are never both written.
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.updateChunkState(id, index, subIndex, state);
            return;
         }
      }

      this.cacheHandler.updateChunkState(id, index, subIndex, state);
   }

   @Override
   public void updateChunkProgress(int id, int index, int subIndex, long offset) {
      // Both the no-remote branch and the downloader-unusable branch end in cacheHandler, so the
      // outcome is the same either way.
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.updateChunkProgress(id, index, subIndex, offset);
            return;
         }

         this.cacheHandler.updateChunkProgress(id, index, subIndex, offset);
         return;
      }

      this.cacheHandler.updateChunkProgress(id, index, subIndex, offset);
   }

   @Override
   public void updateDownloadBytes(int id, int index, long bytes) {
      // The store is updated first and unconditionally, so in-memory byte counts change even if
      // the persistence call below throws.
      this.infoStore.updateDownloadBytes(id, index, bytes);
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.updateDownloadBytes(id, index, bytes);
            return;
         }
      }

      this.cacheHandler.updateDownloadBytes(id, index, bytes);
   }

   @Override
   public void saveChunks(int id, List<DownloadChunk> chunks) {
      // Null or empty lists are ignored entirely. Non-empty lists always reach the store, reach
      // cacheHandler only when chunk sync is enabled, and never go to the remote manager.
      if(chunks != null && chunks.size() != 0) {
         this.infoStore.saveChunks(id, chunks);
         if(DownloadUtils.isChunkSyncEnabled()) {
            this.cacheHandler.syncChunks(id, chunks);
         }
      }

   }

   @Override
   public void saveChunk(DownloadChunk chunk) {
      // Locked on the store, the same monitor loadCacheFromDb and its callback hold while copying
      // and rewriting the store's maps.
      synchronized(this.infoStore) {
         this.infoStore.saveChunk(chunk);
      }

      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.updateChunk(chunk);
            return;
         }
      }

      this.cacheHandler.saveChunk(chunk);
   }

   @Override
   public boolean saveSegments(int id, Map<Long, Segment> segments) {
      // Segments go to both the store and cacheHandler with no remote routing, and the return
      // value does not depend on either call.
      this.infoStore.saveSegments(id, segments);
      this.cacheHandler.saveSegments(id, segments);
      return false;
   }

   @Override
   public boolean saveDownloadInfo(DownloadInfo info) {
      if(info == null) {
         return false;
      } else {
         // The store's result is returned, while the forced notify attempts persistence even when
         // the store reported false.
         boolean saved = this.infoStore.saveDownloadInfo(info);
         this.notifyInfoChanged(info);
         return saved;
      }
   }

   @Override
   public DownloadInfo getDownloadInfoById(int id) {
      return this.infoStore.getDownloadInfoById(id);
   }

   @Override
   public DownloadInfo deleteDownloadInfo(int id, long value) {
      // syncChunks with null re-reads both the record and the chunk list for id from the store
      // after the delete. Persistence therefore receives whatever the store still holds, and a
      // null record is skipped by saveDownloadInfo.
      DownloadInfo info = this.infoStore.deleteDownloadInfo(id, value);
      this.syncChunks(id, null);
      return info;
   }

   @Override
   public List<DownloadInfo> getAllDownloadInfos() {
      return this.infoStore.getAllDownloadInfos();
   }

   @Override
   public List<DownloadInfo> getDownloadInfosByName(String name) {
      return this.infoStore.getDownloadInfosByName(name);
   }

   @Override
   public void syncChunks(int id, List<DownloadChunk> chunks) {
      try {
         // A null record from the store is tolerated, because saveDownloadInfo returns false for
         // null without touching persistence.
         this.saveDownloadInfo(this.infoStore.getDownloadInfoById(id));
         if(chunks == null) {
            chunks = this.infoStore.getChunks(id);
         }

         DownloadCache cache;
         if(DownloadUtils.canUseDownloader()) {
            RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
            if(remote != null) {
               remote.syncChunks(id, chunks);
               return;
            }

            cache = this.cacheHandler;
         } else {
            cache = this.cacheHandler;
         }

         cache.syncChunks(id, chunks);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void putDownloadInfo(DownloadInfo info) {
      if(info != null) {
         // Store only: unlike saveDownloadInfo, nothing is sent to the remote manager or
         // cacheHandler.
         this.infoStore.saveDownloadInfo(info);
      }
   }

   @Override
   public void updateChunk(DownloadChunk chunk) {
      // Persists only; the in-memory store is not touched, unlike in saveChunk.
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.updateChunk(chunk);
            return;
         }
      }

      this.cacheHandler.saveChunk(chunk);
   }

   @Override
   public DownloadInfo deleteInfoByTime(int id, long time) {
      DownloadInfo info = this.infoStore.deleteInfoByTime(id, time);
      this.syncChunks(id, null);
      return info;
   }

   @Override
   public List<DownloadChunk> getChunks(int id) {
      return this.infoStore.getChunks(id);
   }

   @Override
   public List<DownloadInfo> getDownloadInfosByKey(String key) {
      return this.infoStore.getDownloadInfosByKey(key);
   }

   @Override
   public void clearAll() {
      // A SQLiteException from the store is printed and swallowed, so persistence is still cleared
      // afterwards.
      try {
         this.infoStore.clearAll();
      } catch (SQLiteException e) {
         e.printStackTrace();
      }

      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.clearAll();
            return;
         }
      }

      this.cacheHandler.clearAll();
   }

   @Override
   public DownloadInfo removeInfoByTime(int id, long time) {
      DownloadInfo info = this.infoStore.removeInfoByTime(id, time);
      this.syncChunks(id, null);
      return info;
   }

   @Override
   public List<DownloadInfo> getInfosByUrlKey(String key) {
      return this.infoStore.getInfosByUrlKey(key);
   }

   @Override
   public void removeInfoChunks(int id) {
      this.infoStore.removeInfoChunks(id);
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.removeInfoChunks(id);
            return;
         }
      }

      this.cacheHandler.removeInfoChunks(id);
   }

   @Override
   public boolean isInitialized() {
      return this.dbInitialized;
   }

   // Blocks for up to five seconds until the cache has been loaded from the database.
   @Override
   public boolean waitForInit() {
      // Unlocked fast path, relying on the volatile flag.
      if(this.dbInitialized) {
         return true;
      } else {
         synchronized(this) {
            // Rechecked under the lock, so a wake-up that already happened is not waited for.
            if(!this.dbInitialized) {
               Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));

               try {
                  // A single bounded wait. On timeout or interrupt the method returns the current
                  // flag, which may still be false; the interrupt status is not restored.
                  this.wait(5000L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }

               Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
         }

         return this.dbInitialized;
      }
   }

   @Override
   public boolean removeInfo(int id) {
      try {
         DownloadCache cache;
         // Persistence is removed first, and a SQLiteException there is swallowed. The in-memory
         // removal below always runs, and its result is what is returned.
         if(DownloadUtils.canUseDownloader()) {
            RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
            if(remote != null) {
               remote.removeInfo(id);
            } else {
               cache = this.cacheHandler;
               cache.removeInfo(id);
            }
         } else {
            cache = this.cacheHandler;
            cache.removeInfo(id);
         }
      } catch (SQLiteException e) {
         e.printStackTrace();
      }

      return this.infoStore.removeInfo(id);
   }

   public DownloadCacheHandler getCacheHandler() {
      return this.cacheHandler;
   }

   @Override
   public boolean removeInfoById(int id) {
      if(DownloadUtils.canUseDownloader()) {
         RemoteDownloadManager remote = RemoteManagerProvider.getRemote(true);
         if(remote != null) {
            remote.removeInfoById(id);
            // The return value comes from the store in both paths; the persistence call's outcome
            // is ignored.
            return this.infoStore.removeInfoById(id);
         }
      }

      this.cacheHandler.removeInfoById(id);
      return this.infoStore.removeInfoById(id);
   }

   @Override
   public DownloadInfo getDownloadInfo(int id) {
      DownloadInfo info = this.infoStore.getDownloadInfo(id);
      this.notifyInfoChanged(info);
      return info;
   }

   public void loadCacheFromDb() {
      // Snapshots the store's maps under its lock and passes the copies to cacheHandler.init. The
      // callback then writes every non-zero key of those same arrays back into the store.
      AppContextHolder.setStage(DownloadStage.CACHE_LOADING);
      SparseArray infos = new SparseArray();
      SparseArray chunks = new SparseArray();
      synchronized(this.infoStore) {
         SparseArray<DownloadInfo> storedInfos = this.infoStore.getDownloadInfoMap();

         int index;
         int key;
         for(index = 0; index < storedInfos.size(); ++index) {
            key = storedInfos.keyAt(index);
            // Key 0 and null entries are skipped both here and in the callback.
            if(key != 0) {
               DownloadInfo info = storedInfos.get(key);
               if(info != null) {
                  infos.put(key, info);
               }
            }
         }

         SparseArray<List<DownloadChunk>> storedChunks = this.infoStore.getChunkListMap();

         for(index = 0; index < storedChunks.size(); ++index) {
            key = storedChunks.keyAt(index);
            if(key != 0) {
               List<DownloadChunk> chunkList = storedChunks.get(key);
               if(chunkList != null) {
                  // Each chunk list is copied into a CopyOnWriteArrayList, so the handler gets its
                  // own list rather than the store's.
                  chunks.put(key, new CopyOnWriteArrayList<>(chunkList));
               }
            }
         }
      }

      this.cacheHandler.init(infos, chunks, new InitCallback() {
         @Override
         public void onInitFinished() {
            // Same monitor as the snapshot, so store writers synchronized on it do not interleave
            // with the merge. A key present in both maps has its store entry overwritten with the
            // array's value.
            synchronized(DownloadManagerImpl.infoStoreOf(DownloadManagerImpl.this)) {
               SparseArray<DownloadInfo> storedInfos = DownloadManagerImpl.infoStoreOf(DownloadManagerImpl.this).getDownloadInfoMap();
               if(infos != null) {
                  for(int index = 0; index < infos.size(); ++index) {
                     int key = infos.keyAt(index);
                     if(key != 0) {
                        storedInfos.put(key, (DownloadInfo)infos.get(key));
                     }
                  }
               }

               SparseArray<List<DownloadChunk>> storedChunks = DownloadManagerImpl.infoStoreOf(DownloadManagerImpl.this).getChunkListMap();
               if(chunks != null) {
                  for(int index = 0; index < chunks.size(); ++index) {
                     int key = chunks.keyAt(index);
                     if(key != 0) {
                        storedChunks.put(key, (List)chunks.get(key));
                     }
                  }
               }
            }

            // Order matters. Waiters are woken only after the merge, so they see the loaded data.
            // The scan is scheduled after dbInitialized is set because scanReserveWifi returns at
            // once while the flag is false.
            DownloadManagerImpl.markInitialized(DownloadManagerImpl.this);
            DownloadManagerImpl.this.scheduleReserveScan();
            AppContextHolder.setStage(DownloadStage.CACHE_LOADED);
         }
      });
   }

   @Override
   public DownloadInfo getInfoByTaskId(int id) {
      DownloadInfo info = this.infoStore.getInfoByTaskId(id);
      this.notifyInfoChanged(info);
      return info;
   }

   public void scheduleReserveScan() {
      long delay;
      // Example: with the setting off, the scan runs 1000 ms after loading on API 23 or later and
      // 5000 ms on older levels. With the setting on, it runs after 4000 ms on any API level.
      if(DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
         delay = 4000L;
      } else if(Build.VERSION.SDK_INT >= 23) {
         delay = 1000L;
      } else {
         delay = 5000L;
      }

      // Code 1 is the only code messageCallback handles.
      Message message = this.handler.obtainMessage(1);
      this.handler.sendMessageDelayed(message, delay);
   }

   @Override
   public DownloadInfo getInfoByIdWithCache(int id) {
      DownloadInfo info = this.infoStore.getInfoByIdWithCache(id);
      this.notifyInfoChanged(info);
      return info;
   }

   // Runs once after the cache is loaded: reports downloads interrupted at startup and
   // hands downloads with a matching MIME type to the Wi-Fi reserve handler.
   public void scanReserveWifi() {
      if(this.dbInitialized) {
         if(this.reserveScanning) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
         } else {
            this.reserveScanning = true;
            // Only the main process scans. Elsewhere the call just sets the one-time
            // reserveScanning flag and does nothing else.
            if(DownloadUtils.isMainProcess()) {
               WifiReserveHandler reserveHandler = AppContextHolder.getWifiReserveHandler();
               List<String> mimeTypes = null;
               List<DownloadInfo> reserveInfos = null;
               if(reserveHandler != null) {
                  mimeTypes = reserveHandler.getMimeTypes();
                  // reserveInfos stays null unless the handler supplies a non-empty MIME list. A
                  // null list turns off collection below, while status reporting still runs.
                  if(mimeTypes != null && !mimeTypes.isEmpty()) {
                     reserveInfos = new ArrayList<>();
                  }
               }

               SparseArray infos = new SparseArray();
               // Copied under this object's monitor, not the store's, and then iterated outside
               // any lock.
               synchronized(this) {
                  SparseArray<DownloadInfo> storedInfos = this.infoStore.getDownloadInfoMap();

                  for(int index = 0; index < storedInfos.size(); ++index) {
                     int key = storedInfos.keyAt(index);
                     if(key != 0) {
                        DownloadInfo info = storedInfos.get(key);
                        if(info != null) {
                           infos.put(key, info);
                        }
                     }
                  }
               }

               if(infos.size() != 0) {
                  for(int index = 0; index < infos.size(); ++index) {
                     int key = infos.keyAt(index);
                     if(key != 0) {
                        DownloadInfo info = (DownloadInfo)infos.get(key);
                        if(info != null) {
                           int realStatus = info.getRealStatus();
                           int statusAtDbInit = info.getStatusAtDbInit();
                           // Records whose status at database load was in 1 through 11 are
                           // reported to the monitor with code -5.
                           if(statusAtDbInit >= 1 && statusAtDbInit <= 11) {
                              DownloadMonitorHelper.sendSdkMonitor(AppContextHolder.getMonitorEventListener(), info, null, -5);
                           }

                           // Example: a record with a listed MIME type, realStatus -2, a per-id
                           // setting of 1 and no pause-on-Wi-Fi flag fails every alternative and
                           // is skipped. The same record with realStatus 3, or with the setting at
                           // 2, is collected.
                           if(mimeTypes != null && reserveInfos != null && info.getMimeType() != null && mimeTypes.contains(info.getMimeType()) && (DownloadSettings.forId(info.getId()).getIntDefault(StringDecoder.decode("")) >= 2 || realStatus != -2 || info.isPauseReserveOnWifi())) {
                              // The flag is cleared on each collected record before the batch is
                              // handed over.
                              info.setDownloadFromReserveWifi(false);
                              reserveInfos.add(info);
                           }
                        }
                     }
                  }

                  if(reserveHandler != null && reserveInfos != null && !reserveInfos.isEmpty()) {
                     // The handler is called once with the whole batch and argument 1, and only
                     // when at least one record was collected.
                     reserveHandler.handleReservedDownloads(reserveInfos, 1);
                  }

               }
            }
         }
      }
   }

   @Override
   public DownloadInfo getInfoByGroup(int id) {
      DownloadInfo info = this.infoStore.getInfoByGroup(id);
      this.notifyInfoChanged(info);
      return info;
   }

   @Override
   public Map<Long, Segment> getSegments(int id) {
      Map<Long, Segment> segments = this.infoStore.getSegments(id);
      // A store miss (null or empty) loads from cacheHandler and caches that result in the store
      // even if it is empty. With an empty result, the next call reaches cacheHandler again.
      if(segments == null || segments.isEmpty()) {
         segments = this.cacheHandler.getSegments(id);
         this.infoStore.saveSegments(id, segments);
      }

      return segments;
   }

   @Override
   public void clearChunks(int id) {
      // Chunks are cleared from both the store and cacheHandler; the remote manager is not called.
      this.infoStore.clearChunks(id);
      this.cacheHandler.clearChunks(id);
   }

   @Override
   public List<Segment> getSegmentList(int id) {
      List<Segment> segments = this.infoStore.getSegmentList(id);
      // Unlike getSegments, the fallback result is not written back to the store.
      return segments == null || segments.size() == 0 ? this.cacheHandler.getSegmentList(id) : segments;
   }
}
