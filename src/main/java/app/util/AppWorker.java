/*
 * Per-role state lives in the four shared fields, which each constructor fills in its own way. For
 * the QR reader, the BitMatrix constructor checks the size; parseFormatInfo and parseVersion then
 * read modules through appendBit and cache decoded results in owner and extra. For the download
 * manager, the service constructor builds a worker pool and restores saved rows of the
 * downloadinfo table as DownloadTask objects; addTask reuses one of them or adds a new one, then
 * starts it. For the scanner timer, construction schedules a BitmapDecodeTask at once, and each
 * later scheduling cancels the previous task. buildRotationMatrix is static and uses no instance
 * state.
 */
package app.util;

import tasks.DownloadTask;
import tasks.TaskObserver;
import callback.DownloadDao;
import holder.AdapterHolder;
import app.task.BitmapDecodeTask;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.jaldavan.base.multithreaddownload.DownLoadService;
import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;
import com.example.qrcode.ScannerActivity;
import com.google.android.exoplayer2.f0_2;
import com.google.zxing.FormatException;

import download.db.DownloadDbHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import transform.BitMatrix;

/**
 * Several unrelated roles share this class, chosen by the constructor and recorded in kind: 0 QR
 * reader, 3 download manager, 7 scanner timer. data, extra, owner and initializing mean different
 * things per role, and each method casts them to its own role's types, so calling one on another
 * role fails.
 */
public final class AppWorker {
    /**
     * Kind 0: the BitMatrix being read; kind 3: the list of DownloadTask objects; kind 7: the
     * ScannerActivity.
     */
    public Object data;
    public final int kind;
    /**
     * Kind 0: cached QrVersion; kind 3: the AdapterHolder given to every task.
     */
    public Object extra;
    /**
     * Kind 0: cached QrFormatInfo; kind 3: the ThreadPoolExecutor; kind 7: the pending
     * BitmapDecodeTask or null.
     */
    public Object owner;
    /**
     * Kind 0: when true, appendBit reads the matrix transposed. The constructors shown leave it
     * false.
     */
    public boolean initializing;
    public static final int DEFAULT_KIND = 0;
    /**
     * Resets rotationMatrix, a 4x4 matrix in the 16-element layout android.opengl.Matrix uses, to
     * identity. It then writes a rotation in the X-Z plane from gravity[8] and gravity[10],
     * normalised by their length. For example, 3 and 4 give segment 5, so m[0] = m[10] = 0.8, m[2]
     * = 0.6 and m[8] = -0.6. If both values are zero, segment is 0 and the four entries become
     * NaN.
     */
    public static void buildRotationMatrix(float[] rotationMatrix, float[] gravity) {
        Matrix.setIdentityM(rotationMatrix, 0);
        float geomagneticMatrixTwo = gravity[8];
        float geomagneticMatrixEight = gravity[10];
        float segment = (float) Math.sqrt(geomagneticMatrixTwo * geomagneticMatrixTwo + geomagneticMatrixEight * geomagneticMatrixEight);
        rotationMatrix[0] = gravity[10] / segment;
        float rotationMatrixTwo = gravity[8] / segment;
        rotationMatrix[2] = rotationMatrixTwo;
        float rotationMatrixEight = -gravity[8] / segment;
        rotationMatrix[8] = rotationMatrixEight;
        float rotationMatrixTen = gravity[10] / segment;
        rotationMatrix[10] = rotationMatrixTen;
    }
    // Reads one module and appends it to the bits; the flag swaps the coordinates.
    public int appendBit(int x, int y, int bitOffset)  {
        boolean mirrored = this.initializing;
        BitMatrix matrix = (BitMatrix) this.data;
        // Shifts the bits left and adds 1 for a set module. For example, 0b101 with a set module
        // gives 0b1011, and with a clear module gives 0b1010.
        if (mirrored ? matrix.get(y, x) : matrix.get(x, y)) {
            return bitOffset << 1 | 1;
        }
        return bitOffset << 1;
    }

    public AppWorker(ScannerActivity captureActivity) {
        this.kind = 7;
        this.extra = new f0_2(1, this);
        data=captureActivity;
        this.initializing = false;
        // The timer starts as soon as the object is built, so owner already holds a pending task.
        scheduleInactivityTask();
    }

    /**
     * Cancels with interruption allowed and clears owner, so a second call does nothing. It shares
     * the object lock with scheduling.
     */
    public final synchronized void cancelInactivityTask() {
        BitmapDecodeTask task = (BitmapDecodeTask) this.owner;
        if (task != null) {
            task.cancel(true);
            this.owner = null;
        }
    }

    /**
     * Cancelling first keeps at most one task from this object pending. If AsyncTask's pool
     * rejects the new task, the failure is only logged, and owner still points at the unstarted
     * task for a later cancel.
     */
    public final synchronized void scheduleInactivityTask() {
        cancelInactivityTask();
        BitmapDecodeTask bitmapRegionDecoderTask = new BitmapDecodeTask(1, this);
        this.owner = bitmapRegionDecoderTask;
        try {
            Executor commonPool = AsyncTask.THREAD_POOL_EXECUTOR;
            bitmapRegionDecoderTask.executeOnExecutor(commonPool);
        } catch (RejectedExecutionException unused) {
            Log.w("a", "Couldn't schedule inactivity task; ignoring");
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The method never
        // returns; callers write "throw rethrow(x)" only to satisfy the compiler.
        throw (T) thrown;
    }
    // Reads both copies of the format information and decodes them.
    public QrFormatInfo parseFormatInfo() {
        try {
            QrFormatInfo formatInfo = (QrFormatInfo) this.owner;

            // Once decoded, the format info is returned without reading the matrix again.
            if (formatInfo != null) {
                return formatInfo;
            }

            // The first copy is 15 modules around the top-left corner, as (x, y): (0..5, 8), then
            // (7, 8), (8, 8) and (8, 7), then (8, 5..0).
            int formatBits1 = 0;
            for (int i = 0; i < 6; i++) {
                formatBits1 = appendBit(i, 8, formatBits1);
            }
            formatBits1 = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatBits1)));
            for (int j = 5; j >= 0; j--) {
                formatBits1 = appendBit(8, j, formatBits1);
            }
            // The second copy is also 15 bits: (8, d-1 .. d-7), then (d-8 .. d-1, 8). For d = 21,
            // y runs from 20 down to 14, then x from 13 to 20.
            int dimension = ((BitMatrix) this.data).height;
            int formatBits2 = 0;
            int jMin = dimension - 7;
            for (int j = dimension - 1; j >= jMin; j--) {
                formatBits2 = appendBit(8, j, formatBits2);
            }
            for (int i = dimension - 8; i < dimension; i++) {
                formatBits2 = appendBit(i, 8, formatBits2);
            }
            formatInfo = QrFormatInfo.decode(formatBits1, formatBits2);
            if (formatInfo == null) {
                // Both readings are retried after XOR with the constant 21522 before the method
                // gives up.
                formatInfo = QrFormatInfo.decode(formatBits1 ^ 21522, formatBits2 ^ 21522);
            }
            // Storing null leaves the cache empty, so a failed read is repeated on the next call
            // and throws again.
            this.owner = formatInfo;
            if (formatInfo == null) {
                throw FormatException.getFormatInstance();
            }
            return formatInfo;
        } catch (Throwable uf) {
            throw rethrow(uf);
        }
    }
    // Reads both copies of the version information when the size needs them.
    public QrVersion parseVersion(){
        try {
            QrVersion cached = (QrVersion) this.extra;
            if (cached != null) {
                return cached;
            }

            int dimension = ((BitMatrix) this.data).height;
            // The size is 17 + 4·version, so 45 gives (45 - 17) >> 2 = 7. Sizes up to version 6
            // carry no version blocks: the number comes from the size alone and is not cached.
            int provisionalVersion = (dimension - 17) >> 2;
            if (provisionalVersion <= 6) {
                return QrVersion.forNumber(provisionalVersion);
            }

            // The first copy is an 18-bit block with x from d-9 down to d-11 and y from 5 down to
            // 0, read row by row. For d = 45, x runs 36, 35, 34.
            int iMin = dimension - 11;
            int versionBits = 0;
            for (int j = 5; j >= 0; j--) {
                for (int i = dimension - 9; i >= iMin; i--) {
                    versionBits = appendBit(i, j, versionBits);
                }
            }
            QrVersion version = QrVersion.decode(versionBits);
            // A decoded version is only accepted if its size equals the matrix height.
            if (version != null && version.number * 4 + 17 == dimension) {
                this.extra = version;
                return version;
            }
            // The second copy swaps the roles: x runs 5..0, and y runs d-9 .. d-11.
            versionBits = 0;
            for (int i = 5; i >= 0; i--) {
                for (int j = dimension - 9; j >= iMin; j--) {
                    versionBits = appendBit(i, j, versionBits);
                }
            }
            version = QrVersion.decode(versionBits);
            if (version == null || version.number * 4 + 17 != dimension) {
                throw FormatException.getFormatInstance();
            }
            this.extra = version;
            return version;
        }catch (Throwable wt){
            throw rethrow(wt);
        }
    }


    /**
     * Kind 0. Only the height is checked: it must be at least 21 and one more than a multiple of 4
     * (21, 25, 29, ...). For example, 23 has (23 & 3) == 3 and is rejected with FormatException.
     */
    public AppWorker(BitMatrix data) {
        try {
            kind = 0;
            int b = data.height;
            if (b < 21 || (b & 0x03) != 1) {
                throw FormatException.getFormatInstance();
            }
            this.data = data;

        } catch (Throwable wt) {
            throw rethrow(wt);
        }
    }




    /**
     * Kind 3: downloads url into folder as "(taskId)fileName", going on with the saved task of
     * taskId if there is one, and tells observer of its steps.
     */
    public void addTask(Context context, String taskId, String url, String fileName, String folder, TaskObserver observer) {
        DownloadTask task = null;
        // Linear search by task id. If ids repeat, the last match wins.
        for (Object each : (ArrayList) this.data) {
            if (TextUtils.equals(((DownloadTask) each).info.getTaskID(), taskId)) {
                task = (DownloadTask) each;
            }
        }
        if (task == null) {
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setTaskID(taskId);
            // A new task's user id comes from the UserInfo preferences, defaulting to "gyq". The
            // task shares this object's pool and holder.
            info.setUserID(context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("UserID", "gyq"));
            info.setUrl(url);
            info.setFileName(fileName);
            info.setFilePath(folder);
            task = new DownloadTask(context, info, (ThreadPoolExecutor) this.owner, info.getUserID(), true, true);
            task.holder = (AdapterHolder) this.extra;
            ((ArrayList) this.data).add(task);
        }
        // These lines run for new and reused tasks alike. A reused task gets the new folder and a
        // fresh DAO, but its stored url and file name are kept.
        task.path = folder;
        task.dao = new DownloadDao(new DownloadDbHelper(context, "filedownloader", null, 1, 1));
        // params is keyed by fileName, so a second call with the same name replaces the earlier
        // observer.
        task.params.put(fileName, observer);
        task.start();
    }

    /**
     * Casts each element to DownloadTask, so any other element type throws ClassCastException.
     */
    public void warmUpTasks() {
        for (int i = 0; i < ((ArrayList) this.data).size(); i++) {
            ((DownloadTask) ((ArrayList) this.data).get(i)).getClass();
        }
    }
    public AppWorker(DownLoadService application) {
        this.kind = 3;
        this.data = new ArrayList();
        this.extra = null;
        this.initializing = false;
        // The pool is fixed at 5 threads because core and maximum are equal, and its queue holds
        // 2000 tasks. Beyond that, the executor's default policy rejects new work.
        int num =5;
        long keepAliveTime=30;
        owner = new ThreadPoolExecutor(num, num, keepAliveTime, TimeUnit.SECONDS, new ArrayBlockingQueue(2000));
        // Set before any task is restored, since every restored task takes this holder.
        this.extra = new AdapterHolder(this);
        String uid = application.getSharedPreferences("UserInfo",0).getString("UserID","gyq");
        SQLiteOpenHelper downloadDbHelper = new DownloadDbHelper(application, "filedownloader", null, 1, 1);
        this.warmUpTasks();
        this.data = new ArrayList();
        Cursor cursor;
        Cursor userCursor;
        // With a uid, only that user's rows are loaded. The all-rows branch below runs only when
        // getString returns null.
        if (uid != null) {
            SQLiteDatabase writableDatabase = downloadDbHelper.getWritableDatabase();
            ArrayList userInfos = new ArrayList();
            // Query errors are printed, and whatever rows were read before the error are kept. The
            // database is closed either way.
            try {
                userCursor = writableDatabase.rawQuery("SELECT * from downloadinfo WHERE userID = ?", new String[]{uid});
                while (userCursor.moveToNext()) {
                    SQLDownLoadInfo info = new SQLDownLoadInfo();
                    info.setDownloadSize(userCursor.getLong(userCursor.getColumnIndex("downLoadSize")));
                    info.setFileName(userCursor.getString(userCursor.getColumnIndex("fileName")));
                    info.setFilePath(userCursor.getString(userCursor.getColumnIndex("filePath")));
                    info.setFileSize(userCursor.getLong(userCursor.getColumnIndex("fileSize")));
                    info.setUrl(userCursor.getString(userCursor.getColumnIndex("url")));
                    info.setTaskID(userCursor.getString(userCursor.getColumnIndex("taskID")));
                    info.setUserID(userCursor.getString(userCursor.getColumnIndex("userID")));
                    userInfos.add(info);
                }
                userCursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            writableDatabase.close();
            if (userInfos.size() > 0) {
                for (int i = 0; i < userInfos.size(); i++) {
                    // Restored tasks are built with both flags false, unlike addTask's true, true,
                    // and are not started here. Any "public" entry in their params is removed.
                    DownloadTask downloadTask = new DownloadTask(application, (SQLDownLoadInfo) userInfos.get(i), ((ThreadPoolExecutor) this.owner), uid, false, false);
                    downloadTask.holder = (AdapterHolder) this.extra;
                    HashMap taskParams = downloadTask.params;
                    if (taskParams.containsKey("public")) {
                        taskParams.remove("public");
                    }
                    ((ArrayList) this.data).add(downloadTask);
                }
            }
            // Returning here skips the load of every user's rows.
            return;
        }
        SQLiteDatabase database = downloadDbHelper.getWritableDatabase();
        ArrayList infos = new ArrayList();
        // Reads every row with the same column mapping as above, but each task is still built with
        // uid.
        cursor = database.rawQuery("SELECT * from downloadinfo", null);
        while (cursor.moveToNext()) {
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setDownloadSize(cursor.getLong(cursor.getColumnIndex("downLoadSize")));
            info.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
            info.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
            info.setFileSize(cursor.getLong(cursor.getColumnIndex("fileSize")));
            info.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            info.setTaskID(cursor.getString(cursor.getColumnIndex("taskID")));
            info.setUserID(cursor.getString(cursor.getColumnIndex("userID")));
            infos.add(info);
        }
        cursor.close();
        database.close();
        if (infos.size() > 0) {
            for (int j = 0; j < infos.size(); j++) {
                DownloadTask task = new DownloadTask(application, (SQLDownLoadInfo) infos.get(j), ((ThreadPoolExecutor) this.owner), uid, false, false);
                task.holder = (AdapterHolder) this.extra;
                HashMap params = task.params;
                if (params.containsKey("public")) {
                    params.remove("public");
                }
                ((ArrayList) this.data).add(task);
            }
        }
    }
}
