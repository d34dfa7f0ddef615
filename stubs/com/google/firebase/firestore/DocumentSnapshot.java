// Stand-in for Cloud Firestore's DocumentSnapshot: one document's id and fields, as read from the
// JSON file (see FirebaseFirestore).
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {

    private final String id;
    private final JSONObject fields;

    DocumentSnapshot(String id, JSONObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** The field's value; null when the document has no such field. */
    public String getString(String field) {
        Object value = fields.opt(field);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String");
        }
        return (String) value;
    }
}
