/*
 * Defines a Binder contract for a store of download records. Callers can query, add, update and
 * remove DownloadInfo records and their DownloadChunk pieces, check task and queue state, resume
 * work and register a RemoteMapCallback. Stub is the receiving side, and asInterface hands out
 * either the local Stub object or a Proxy around a binder from elsewhere. Each Proxy method writes
 * the descriptor token and its arguments into a pooled Parcel, sends a numbered transaction, then
 * reads the exception slot and any result from the reply. Stub.onTransact reads the same fields in
 * the same order, calls the matching abstract method and writes the reply, so both sides must
 * agree on every code and field order. When transact returns false and Proxy.sDefaultImpl is set,
 * the proxy hands the call to that object instead.
 */
package com.ss.android.socialbase.downloader.db;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Every method declares RemoteException, which a caller sees when the binder link fails or when
 * readException on the proxy side rethrows an exception written into the reply by the receiving
 * side.
 */
public interface IDownloadService extends IInterface {

    /**
     * Subclass this to implement the service; the constructor's attachInterface lets asInterface
     * return the object itself to callers in the same process, so those calls skip parceling
     * entirely.
     */
    public static abstract class Stub extends Binder implements IDownloadService {

        /**
         * Client side of the contract: every method builds a request parcel, calls
         * mRemote.transact with flags 0 (a two-way call that waits for the reply) and decodes the
         * reply in the order onTransact wrote it.
         */
        public static class Proxy implements IDownloadService {
            /**
             * Shared by all Proxy instances because it is static; read through Stub.getDefaultImpl
             * and used only when transact returns false, while null means no fallback and the
             * reply is read as usual.
             */
            public static IDownloadService sDefaultImpl;
            /**
             * The binder every call is sent through; asBinder returns it, so a Proxy can be passed
             * on as the same remote object.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void clearAllDownloadInfos() throws RemoteException {
                // Both parcels come from the Parcel pool and are returned in the finally block, so
                // they are recycled even when transact or readException throws; neither may be
                // used after recycle.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token must be written first, because enforceInterface on the
                    // receiving side reads and checks it before any argument.
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // transact returns false when the target does not handle the code; only then,
                    // and only if a default implementation is set, is the call rerouted; in every
                    // other case readException runs and rethrows any exception the receiving side
                    // wrote.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearAllDownloadInfos();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasDownloadInfo(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    // result first records whether the reply should be read; on that path it is
                    // then overwritten with the decoded boolean, so the early return covers only
                    // the fallback case.
                    boolean result = this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (!result) {
                        return Stub.getDefaultImpl().hasDownloadInfo(id);
                    }
                    reply.readException();
                    // Booleans travel as ints: the receiving side writes 1 for true and 0 for
                    // false, and any nonzero value reads back as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoById(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    // Code 3 carries one int; the reply holds a presence flag and, when it is
                    // nonzero, a DownloadInfo.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A 0 flag means the implementation returned null and nothing follows;
                        // otherwise CREATOR rebuilds a new DownloadInfo from the remaining reply
                        // fields.
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoById(id);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Parcel.writeString accepts null, and readString on the other side then
                    // yields null, so a null name reaches the implementation unchanged.
                    data.writeString(name);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // createTypedArrayList rebuilds a new ArrayList from the count and
                        // elements written by writeTypedList; a null list written by the receiving
                        // side comes back as null, an empty one as an empty list.
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadInfosByName(name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(url);
                    // Same shape as the name query, with code 5 and the URL string as the only
                    // argument.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadInfosByUrl(url);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByStatus(String status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(status);
                    // Code 6; the status filter is sent as a String, not an int, and case 6 reads
                    // it back with readString.
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadInfosByStatus(status);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeString(tag);
                    // Code 7, with the tag string as the only argument and a DownloadInfo list in
                    // the reply.
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getDownloadInfosByTag(tag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadInfo> getAllDownloadInfos() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 8 sends nothing but the token; the whole result is the typed list in
                    // the reply.
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getAllDownloadInfos();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DownloadChunk> getChunks(int downloadId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(downloadId);
                    // Code 9; the reply list is decoded with DownloadChunk.CREATOR, so the
                    // receiving side must write DownloadChunk elements here, not DownloadInfo.
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(DownloadChunk.CREATOR);
                    }
                    return Stub.getDefaultImpl().getChunks(downloadId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeDownloadInfo(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    // Code 10 returns no value; the reply is read only so that a relayed exception
                    // is rethrown here.
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeDownloadInfo(id);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addChunk(DownloadChunk chunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // A null chunk is sent as a lone 0 flag; otherwise flag 1 precedes the chunk's
                    // own fields, which case 11 of onTransact expects in that order.
                    if (chunk != null) {
                        data.writeInt(1);
                        // Flag 0 is the plain argument write, as opposed to the return-value flag
                        // used when onTransact writes results.
                        chunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addChunk(chunk);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunk(DownloadChunk chunk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Same null-or-flag encoding as addChunk, but under code 12, so the two calls
                    // cannot be told apart by their payload, only by their code.
                    if (chunk != null) {
                        data.writeInt(1);
                        chunk.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunk(chunk);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateDownloadBytes(int downloadId, int chunkIndex, long downloadBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Parcel fields carry no names, so the order int, int, long here must match
                    // the read order of case 13 exactly.
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeLong(downloadBytes);
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateDownloadBytes(downloadId, chunkIndex, downloadBytes);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunkProgress(int downloadId, int chunkIndex, int progressIndex, long progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Three ints then a long: downloadId 7, chunkIndex 2, progressIndex 0 and
                    // progress 4096 go out as 7, 2, 0 and then 4096L, and case 14 reads them back
                    // in that order.
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeInt(progressIndex);
                    data.writeLong(progress);
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunkProgress(downloadId, chunkIndex, progressIndex, progress);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateChunkStatus(int downloadId, int chunkIndex, int status, int progressIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Four ints with status third and progressIndex fourth, the reverse of
                    // updateChunkProgress; swapping them would still parse, since both are ints,
                    // but would silently mix the values.
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(downloadId);
                    data.writeInt(chunkIndex);
                    data.writeInt(status);
                    data.writeInt(progressIndex);
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateChunkStatus(downloadId, chunkIndex, status, progressIndex);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo findDownloadInfo(int id, int chunkIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeInt(chunkIndex);
                    // Code 16 sends two ints and decodes the reply with the same presence-flag
                    // scheme as getDownloadInfoById.
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().findDownloadInfo(id, chunkIndex);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean addDownloadInfo(DownloadInfo info) throws RemoteException {
                // result starts true and is cleared only when the reply int is 0, so any nonzero
                // value from the receiving side counts as success.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Same null-or-flag encoding as the chunk methods; case 17 turns a 0 flag back
                    // into a null argument.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().addDownloadInfo(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloading(int id) throws RemoteException {
                // Starts false and becomes true only on a nonzero reply int or a true answer from
                // the default implementation.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    } else {
                        result = Stub.getDefaultImpl().isDownloading(id);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isCompleted(int id) throws RemoteException {
                // Same decoding as isDownloading, sent under code 19 instead of 18.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    } else {
                        result = Stub.getDefaultImpl().isCompleted(id);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resumeAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 20 carries no arguments and returns no value.
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resumeAll();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getLastDownloadInfo(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    // Code 21, one int in and an optional DownloadInfo out, decoded through the
                    // presence flag.
                    if (this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getLastDownloadInfo(id);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo findDownloadInfoByUrl(int id, long extraValue, String url, String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Written as int, long, String, String, the order case 22 reads them in;
                    // either string may be null.
                    data.writeInt(id);
                    data.writeLong(extraValue);
                    data.writeString(url);
                    data.writeString(tag);
                    if (this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().findDownloadInfoByUrl(id, extraValue, url, tag);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfo(int id, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeLong(value);
                    // Codes 23, 24, 26, 27 and 28 all send an int followed by a long and differ
                    // only in the code, so a wrong code would be accepted and routed to another
                    // lookup.
                    if (this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfo(id, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getLatestDownloadInfo(int id, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeLong(value);
                    // Code 24, sharing the int-then-long request shape and presence-flag reply
                    // described above.
                    if (this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getLatestDownloadInfo(id, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByNotificationId(int notificationId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(notificationId);
                    // Code 25 sends a single int, unlike the neighbouring int-and-long lookups.
                    if (this.mRemote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByNotificationId(notificationId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByPosition(int id, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeLong(value);
                    // Code 26; same payload shape as getDownloadInfo.
                    if (this.mRemote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByPosition(id, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByTaskIdAndTime(int id, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeLong(value);
                    // Code 27; same payload shape as getDownloadInfo.
                    if (this.mRemote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByTaskIdAndTime(id, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByExtra(int id, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(id);
                    data.writeLong(value);
                    // Code 28; same payload shape as getDownloadInfo.
                    if (this.mRemote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByExtra(id, value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoByGroup(int group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(group);
                    // Code 29 sends one int; the reply holds at most one DownloadInfo, not a list.
                    if (this.mRemote.transact(29, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoByGroup(group);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInfo getDownloadInfoBySession(int sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(sessionId);
                    // Code 30, one int in and an optional DownloadInfo out.
                    if (this.mRemote.transact(30, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                    } else {
                        return Stub.getDefaultImpl().getDownloadInfoBySession(sessionId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasRunningTasks() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 31 sends only the token; false stays the answer unless the reply int is
                    // nonzero.
                    if (this.mRemote.transact(31, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    } else {
                        result = Stub.getDefaultImpl().hasRunningTasks();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isQueueEmpty() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 32, decoded the same way as hasRunningTasks.
                    if (this.mRemote.transact(32, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    } else {
                        result = Stub.getDefaultImpl().isQueueEmpty();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateDownloadInfo(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Same flag-then-fields encoding as addDownloadInfo, but code 33 returns no
                    // value, so only a relayed exception reports a failure.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(33, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().updateDownloadInfo(info);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(downloadId);
                    // writeTypedList writes a count and then each element behind its own presence
                    // flag; a null list is written as count -1 and case 34 reads it back as null.
                    data.writeTypedList(chunks);
                    if (this.mRemote.transact(34, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addChunks(downloadId, chunks);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void replaceChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    data.writeInt(downloadId);
                    // Same encoding as addChunks under code 35; on the receiving side a remote
                    // caller's list arrives as a newly built list, not the caller's own instance.
                    data.writeTypedList(chunks);
                    if (this.mRemote.transact(35, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().replaceChunks(downloadId, chunks);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerRemoteMapCallback(RemoteMapCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // The callback travels as a binder object so the receiving side can call back
                    // into it; a null callback is written as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(36, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerRemoteMapCallback(callback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface on this binder
         * returns it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, StringDecoder.decode(""));
        }

        /**
         * A null binder gives null; a local object of this type is returned as is, so calls are
         * direct Java calls and arguments are passed by reference rather than parceled; any other
         * binder is wrapped in a new Proxy on each call.
         */
        public static IDownloadService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringDecoder.decode(""));
            // The instanceof check keeps a local interface of some other type from being cast;
            // such a binder is treated as remote and wrapped instead.
            if (iin == null || !(iin instanceof IDownloadService)) {
                return new Proxy(obj);
            }
            return (IDownloadService) iin;
        }

        /**
         * Returns the static fallback that Proxy methods use when transact returns false; null
         * when none has been set.
         */
        public static IDownloadService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, which is what attachInterface and queryLocalInterface
            // rely on.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Preset to null so cases 11 and 12 pass null when the presence flag is 0; the result
            // locals below are shared across cases.
            DownloadChunk _arg0 = null;
            boolean _result;
            List<DownloadInfo> _result4;
            List<DownloadChunk> _result5;
            DownloadInfo _result6;
            // Code 1598968902 is answered by writing the descriptor string into the reply and
            // returning true, without an enforceInterface check; every other code goes through the
            // switch.
            if (code != 1598968902) {
                DownloadInfo _arg1;
                switch (code) {
                    case 1:
                        // enforceInterface reads the token the proxy wrote first and throws
                        // SecurityException when it does not match this descriptor, before any
                        // argument is read.
                        data.enforceInterface(StringDecoder.decode(""));
                        clearAllDownloadInfos();
                        // The exception slot is written before any result, because Proxy calls
                        // readException first and only then reads the values that follow.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result = hasDownloadInfo(data.readInt());
                        reply.writeNoException();
                        // Encodes the boolean as 1 or 0, which the proxy turns back into a boolean
                        // by testing for nonzero.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoById(data.readInt());
                        reply.writeNoException();
                        // A null result becomes a single 0; otherwise flag 1 is followed by the
                        // object's fields.
                        if (_result6 != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this
                            // write as a return value rather than an argument.
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result4 = getDownloadInfosByName(data.readString());
                        reply.writeNoException();
                        // The list goes out with writeTypedList, matching createTypedArrayList in
                        // the proxy; a null list is written as count -1.
                        reply.writeTypedList(_result4);
                        return true;
                    case 5:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result4 = getDownloadInfosByUrl(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(_result4);
                        return true;
                    case 6:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result4 = getDownloadInfosByStatus(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(_result4);
                        return true;
                    case 7:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result4 = getDownloadInfosByTag(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(_result4);
                        return true;
                    case 8:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result4 = getAllDownloadInfos();
                        reply.writeNoException();
                        reply.writeTypedList(_result4);
                        return true;
                    case 9:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Case 9 is the only query that answers with a DownloadChunk list, built
                        // from the single int argument.
                        _result5 = getChunks(data.readInt());
                        reply.writeNoException();
                        reply.writeTypedList(_result5);
                        return true;
                    case 10:
                        data.enforceInterface(StringDecoder.decode(""));
                        removeDownloadInfo(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Reads the presence flag written by addChunk; when it is 0, no chunk
                        // fields follow and _arg0 stays null.
                        if (data.readInt() != 0) {
                            _arg0 = DownloadChunk.CREATOR.createFromParcel(data);
                        }
                        addChunk(_arg0);
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface(StringDecoder.decode(""));
                        if (data.readInt() != 0) {
                            _arg0 = DownloadChunk.CREATOR.createFromParcel(data);
                        }
                        updateChunk(_arg0);
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Java evaluates arguments left to right, so the reads happen in the order
                        // int, int, long, matching the write order in updateDownloadBytes.
                        updateDownloadBytes(data.readInt(), data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Reads three ints and a long in the order updateChunkProgress wrote them.
                        updateChunkProgress(data.readInt(), data.readInt(), data.readInt(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Reads four ints in the order status, then progressIndex, as
                        // updateChunkStatus wrote them.
                        updateChunkStatus(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = findDownloadInfo(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(StringDecoder.decode(""));
                        // _arg1 is assigned on both branches because, unlike _arg0, it has no
                        // preset value.
                        if (data.readInt() != 0) {
                            _arg1 = DownloadInfo.CREATOR.createFromParcel(data);
                        } else {
                            _arg1 = null;
                        }
                        // The result is written after the exception slot as 1 or 0; the proxy
                        // treats any nonzero int as true.
                        boolean _result7 = addDownloadInfo(_arg1);
                        reply.writeNoException();
                        reply.writeInt(_result7 ? 1 : 0);
                        return true;
                    case 18:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result = isDownloading(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 19:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result = isCompleted(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 20:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Nothing is written beyond the exception slot, matching the void call on
                        // the proxy side.
                        resumeAll();
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getLastDownloadInfo(data.readInt());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 22:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Reads int, long, String and String left to right, the order
                        // findDownloadInfoByUrl wrote them.
                        _result6 = findDownloadInfoByUrl(data.readInt(), data.readLong(), data.readString(), data.readString());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 23:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Cases 23 to 30 repeat the same pattern: read the arguments, call the
                        // lookup, then write a presence flag and, if non-null, the DownloadInfo.
                        _result6 = getDownloadInfo(data.readInt(), data.readLong());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 24:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getLatestDownloadInfo(data.readInt(), data.readLong());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 25:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoByNotificationId(data.readInt());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 26:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoByPosition(data.readInt(), data.readLong());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 27:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoByTaskIdAndTime(data.readInt(), data.readLong());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 28:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoByExtra(data.readInt(), data.readLong());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 29:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoByGroup(data.readInt());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 30:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result6 = getDownloadInfoBySession(data.readInt());
                        reply.writeNoException();
                        if (_result6 != null) {
                            reply.writeInt(1);
                            _result6.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 31:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Codes 31 and 32 take no arguments and answer with a single 1-or-0 int.
                        _result = hasRunningTasks();
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 32:
                        data.enforceInterface(StringDecoder.decode(""));
                        _result = isQueueEmpty();
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 33:
                        data.enforceInterface(StringDecoder.decode(""));
                        // A 0 flag passes null to updateDownloadInfo; otherwise CREATOR rebuilds
                        // the record from the request.
                        if (data.readInt() != 0) {
                            _arg1 = DownloadInfo.CREATOR.createFromParcel(data);
                        } else {
                            _arg1 = null;
                        }
                        updateDownloadInfo(_arg1);
                        reply.writeNoException();
                        return true;
                    case 34:
                        data.enforceInterface(StringDecoder.decode(""));
                        // createTypedArrayList builds a new list from the request, so the
                        // implementation can keep or change it without affecting the caller's
                        // list.
                        addChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 35:
                        data.enforceInterface(StringDecoder.decode(""));
                        // Same decoding as case 34; the implementation receives the list under
                        // code 35 with replace rather than add semantics.
                        replaceChunks(data.readInt(), data.createTypedArrayList(DownloadChunk.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 36:
                        data.enforceInterface(StringDecoder.decode(""));
                        // The binder is turned back into a RemoteMapCallback by that interface's
                        // own Stub.asInterface before it is registered.
                        registerRemoteMapCallback(RemoteMapCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes this switch does not handle go to Binder.onTransact, which returns
                        // false for codes it does not know, and the proxy then sees transact
                        // return false.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the special code with the descriptor string, so a caller can learn which
            // interface this binder serves.
            reply.writeString(StringDecoder.decode(""));
            return true;
        }
    }

    /**
     * The abstract methods are listed alphabetically, not in code order; Proxy and onTransact use
     * each code from 1 to 36 exactly once. addChunk uses code 11, and a null chunk is accepted and
     * delivered as null.
     */
    void addChunk(DownloadChunk chunk) throws RemoteException;

    /**
     * Code 34: the chunk list is sent with writeTypedList, so remote implementations receive a
     * newly built list.
     */
    void addChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 17: a null info is accepted, and the boolean answer travels as 1 or 0.
     */
    boolean addDownloadInfo(DownloadInfo info) throws RemoteException;

    /**
     * Code 1: no arguments and no result; failures surface only as relayed exceptions.
     */
    void clearAllDownloadInfos() throws RemoteException;

    /**
     * Code 16: two ints in; a null result comes back as null through the presence flag.
     */
    DownloadInfo findDownloadInfo(int id, int chunkIndex) throws RemoteException;

    /**
     * Code 22: the parameter order int, long, String, String is also the wire order and must not
     * change on one side alone.
     */
    DownloadInfo findDownloadInfoByUrl(int id, long extraValue, String url, String tag) throws RemoteException;

    /**
     * Code 8: returns whatever list the implementation writes, including null.
     */
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;

    /**
     * Code 9: the only query that returns DownloadChunk objects.
     */
    List<DownloadChunk> getChunks(int downloadId) throws RemoteException;

    /**
     * Code 23: int and long in, at most one DownloadInfo out.
     */
    DownloadInfo getDownloadInfo(int id, long value) throws RemoteException;

    /**
     * Code 28, with the same int-and-long request as getDownloadInfo.
     */
    DownloadInfo getDownloadInfoByExtra(int id, long value) throws RemoteException;

    /**
     * Code 29, with one int in.
     */
    DownloadInfo getDownloadInfoByGroup(int group) throws RemoteException;

    /**
     * Code 3, with one int in and an optional DownloadInfo out.
     */
    DownloadInfo getDownloadInfoById(int id) throws RemoteException;

    /**
     * Code 25, with one int in.
     */
    DownloadInfo getDownloadInfoByNotificationId(int notificationId) throws RemoteException;

    /**
     * Code 26, with the int-and-long request shape.
     */
    DownloadInfo getDownloadInfoByPosition(int id, long value) throws RemoteException;

    /**
     * Code 30, with one int in.
     */
    DownloadInfo getDownloadInfoBySession(int sessionId) throws RemoteException;

    /**
     * Code 27, with the int-and-long request shape.
     */
    DownloadInfo getDownloadInfoByTaskIdAndTime(int id, long value) throws RemoteException;

    /**
     * Code 4: the name may be null; the result is a typed list.
     */
    List<DownloadInfo> getDownloadInfosByName(String name) throws RemoteException;

    /**
     * Code 6: the status is passed as a String.
     */
    List<DownloadInfo> getDownloadInfosByStatus(String status) throws RemoteException;

    /**
     * Code 7: the tag string is the only argument.
     */
    List<DownloadInfo> getDownloadInfosByTag(String tag) throws RemoteException;

    /**
     * Code 5: the URL string is the only argument.
     */
    List<DownloadInfo> getDownloadInfosByUrl(String url) throws RemoteException;

    /**
     * Code 21: one int in, with a presence-flag reply.
     */
    DownloadInfo getLastDownloadInfo(int id) throws RemoteException;

    /**
     * Code 24: int and long in, with a presence-flag reply.
     */
    DownloadInfo getLatestDownloadInfo(int id, long value) throws RemoteException;

    /**
     * Code 2: the answer travels as a 1-or-0 int.
     */
    boolean hasDownloadInfo(int id) throws RemoteException;

    /**
     * Code 31: no arguments; the answer travels as a 1-or-0 int.
     */
    boolean hasRunningTasks() throws RemoteException;

    /**
     * Code 19: one int in, with a 1-or-0 reply.
     */
    boolean isCompleted(int id) throws RemoteException;

    /**
     * Code 18: one int in, with a 1-or-0 reply.
     */
    boolean isDownloading(int id) throws RemoteException;

    /**
     * Code 32: no arguments, with a 1-or-0 reply.
     */
    boolean isQueueEmpty() throws RemoteException;

    /**
     * Code 36: the callback is sent as a binder so the implementation can call back across
     * processes.
     */
    void registerRemoteMapCallback(RemoteMapCallback callback) throws RemoteException;

    /**
     * Code 10: one int in, no result.
     */
    void removeDownloadInfo(int id) throws RemoteException;

    /**
     * Code 35: same list encoding as addChunks.
     */
    void replaceChunks(int downloadId, List<DownloadChunk> chunks) throws RemoteException;

    /**
     * Code 20: no arguments and no result.
     */
    void resumeAll() throws RemoteException;

    /**
     * Code 12: same null-or-flag encoding as addChunk.
     */
    void updateChunk(DownloadChunk chunk) throws RemoteException;

    /**
     * Code 14: three ints and a long, written and read in declaration order.
     */
    void updateChunkProgress(int downloadId, int chunkIndex, int progressIndex, long progress) throws RemoteException;

    /**
     * Code 15: four ints, with status before progressIndex.
     */
    void updateChunkStatus(int downloadId, int chunkIndex, int status, int progressIndex) throws RemoteException;

    /**
     * Code 13: int, int, long, written and read in declaration order.
     */
    void updateDownloadBytes(int downloadId, int chunkIndex, long downloadBytes) throws RemoteException;

    /**
     * Code 33: same encoding as addDownloadInfo, but no value is returned.
     */
    void updateDownloadInfo(DownloadInfo info) throws RemoteException;
}
