// Stand-in for Cloud Firestore's FirebaseFirestore. Firestore is a server, which is not reached
// here: instead a collection's documents are served from a local JSON file.
//
// The file is named by the Java system property "firestore.data" (for example
// -Dfirestore.data=/path/to/firestore.json, or System.setProperty in a test). Its format:
//
//   { "<collection>": { "<documentId>": { "<field>": "<value>", ... }, ... }, ... }
//
// Documents come back in the order the file lists them. There is no built-in data: an unset
// property, an absent or unreadable file, or an absent collection fails the query, as an
// unreachable server would.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    /** The system property that names the JSON file the collections are served from. */
    static final String DATA_PROPERTY = "firestore.data";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
