// Stand-in for Tencent MMKV (com.tencent:mmkv, native code that can't load on a desktop JVM): a key-value store persisted to one file per id, written from the app's callers.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are kept as bytes, as MMKV does, and read back by the decode call's type. Every change
 * rewrites the id's file under the folder given to {@link #initialize(Context)}.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Uses files/mmkv under the app's files dir, like the library. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (instances) {
            if (!dir.equals(rootDir)) {
                instances.clear();
            }
            rootDir = dir;
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(DEFAULT_ID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, DEFAULT_ID));
                instances.put(DEFAULT_ID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, int value) {
        return put(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public boolean encode(String key, long value) {
        return put(key, ByteBuffer.allocate(8).putLong(value).array());
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        byte[] b = get(key);
        return b == null ? defaultValue : new String(b, StandardCharsets.UTF_8);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] b = get(key);
        return b == null || b.length < 1 ? defaultValue : b[0] != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        byte[] b = get(key);
        return b == null || b.length < 4 ? defaultValue : ByteBuffer.wrap(b).getInt();
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] b = get(key);
        if (b == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(b, 0, b.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            // A class without a CREATOR throws here, where MMKV logs the error and returns null.
            throw new IllegalArgumentException("MMKV: " + tClass.getName() + " has no Parcelable CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    private synchronized byte[] get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, byte[] value) {
        values.put(key, value);
        return save();
    }

    /**
     * This stub's own layout of a count, then key, length and bytes per entry, not MMKV's
     * memory-mapped format, so a file the library wrote does not load here.
     */
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
