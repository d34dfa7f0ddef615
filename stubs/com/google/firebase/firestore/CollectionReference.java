// Stand-in for Cloud Firestore's CollectionReference: get() reads the collection from the JSON
// file named by the "firestore.data" system property (see FirebaseFirestore) and answers
// through a Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * The returned task has already completed, because the file is read on the calling thread;
     * with Cloud Firestore, get() completes later, once the server or cache answers.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            source.setResult(new QuerySnapshot(readDocuments()));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private List<DocumentSnapshot> readDocuments() throws Exception {
        String fileName = System.getProperty(FirebaseFirestore.DATA_PROPERTY);
        if (fileName == null || fileName.isEmpty()) {
            throw new IOException("Firestore unavailable: system property "
                    + FirebaseFirestore.DATA_PROPERTY + " is not set");
        }
        String json = new String(Files.readAllBytes(new File(fileName).toPath()),
                StandardCharsets.UTF_8);
        JSONObject collection = new JSONObject(json).optJSONObject(path);
        if (collection == null) {
            throw new IOException("Firestore unavailable: no collection \"" + path + "\" in "
                    + fileName);
        }
        List<DocumentSnapshot> documents = new ArrayList<>();
        Iterator<String> ids = collection.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            documents.add(new DocumentSnapshot(id, collection.getJSONObject(id)));
        }
        return documents;
    }
}
