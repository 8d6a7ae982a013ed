/*
 * Uploaded files are kept in the Store under their key, which falls back to the hex SHA-1 of the
 * content when none is given; a served file whose stored type is missing or generic gets a type
 * guessed from the key's name, then from its bytes.
 */
package weartserver;

import weartserver.Server.Part;
import weartserver.Server.Reply;
import weartserver.Server.Request;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server: the upload service that takes the place of the cloud storage.
 * POST /upload (multipart: token, key, file) stores a file; GET /files/&lt;key&gt; serves it back.
 */
final class FileRoutes {

    private final Store store;

    private FileRoutes(Store store) {
        this.store = store;
    }

    static void register(Server server, Store store) {
        FileRoutes r = new FileRoutes(store);
        server.on("upload", r::upload);
        server.onPrefix("files/", r::file);
    }

    /** Answers {"key", "hash"}; 401 for an upload token that setting/get_upload_token did not issue. */
    private Reply upload(Request req) {
        if (!store.isUploadToken(req.get("token"))) {
            return Reply.json(401, error("bad upload token"));
        }
        Part file = req.part("file");
        if (file == null) {
            return Reply.json(400, error("no file"));
        }
        String hash = Store.hex(Store.sha1(file.content));
        String key = req.get("key").isEmpty() ? hash : req.get("key");
        store.putFile(key, new Store.StoredFile(file.contentType, file.content));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", hash);
        return Reply.json(200, answer);
    }

    private Reply file(Request req) throws IOException {
        String key = req.path.substring("files/".length());
        Store.StoredFile file = store.file(key);
        if (file == null) {
            return Reply.notFound();
        }
        String type = file.contentType;
        if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(key);
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file.content));
        }
        return Reply.bytes(type != null ? type : "application/octet-stream", file.content);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        return m;
    }
}
