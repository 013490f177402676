// Stand-in for Cloud Storage's StorageReference: a path in the local bucket folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private File file() {
        return new File(storage.root, path);
    }

    /**
     * The metadata argument is ignored and the copy finishes before this returns, unlike Cloud
     * Storage, which uploads asynchronously and stores the metadata with the object.
     */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        File target = file();
        target.getParentFile().mkdirs();
        try (InputStream in = open(uri); OutputStream out = new FileOutputStream(target)) {
            long bytes = copy(in, out);
            UploadTask.TaskSnapshot snapshot = new UploadTask.TaskSnapshot(bytes);
            return new UploadTask(Tasks.<Object>forResult(snapshot), snapshot);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e), new UploadTask.TaskSnapshot(0));
        }
    }

    public FileDownloadTask getFile(File destination) {
        try (InputStream in = new FileInputStream(file()); OutputStream out = new FileOutputStream(destination)) {
            long bytes = copy(in, out);
            FileDownloadTask.TaskSnapshot snapshot = new FileDownloadTask.TaskSnapshot(bytes);
            return new FileDownloadTask(Tasks.<Object>forResult(snapshot), snapshot);
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(e), new FileDownloadTask.TaskSnapshot(0));
        }
    }

    public Task<Void> delete() {
        File file = file();
        // A missing object fails with an IOException here, where Cloud Storage fails with a
        // StorageException for an object not found.
        if (!file.exists()) return Tasks.forException(new IOException("Object does not exist at location: " + getPath()));
        // A folder is removed with everything under it, which Cloud Storage's delete, working on
        // one object, does not do.
        deleteTree(file);
        return Tasks.forResult(null);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return FirebaseStorage.application().getContentResolver().openInputStream(uri);
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) > 0; total += n) out.write(buffer, 0, n);
        return total;
    }
}
