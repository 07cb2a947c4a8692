package pve;

// Stand-in for a Proxmox VE API server: the /api2/json paths the app calls, over HTTP and HTTPS on 127.0.0.1.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One node ("pve") with guests, storages and backups kept in memory. Every answer is worked out
 * from that state; actions and removals run as tasks that change it when they end. Two tokens share
 * the secret: tokenId sees and may do everything, BLIND_TOKEN sees nothing.
 */
public final class ProxmoxStandIn {
    public static final String NODE = "pve";
    public static final String BLIND_TOKEN = "nobody@pve!orbit";
    public static final long GIB = 1L << 30;

    public final String tokenId;
    public final String secret;
    public final long taskMillis;
    public final TreeMap<Integer, Guest> guests = new TreeMap<>();
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final Map<String, Task> tasks = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private int taskCount;

    public static final class Guest {
        public final int vmid;
        public final String name;
        public final String type;
        public final long maxmem;
        public final float load;
        public boolean running;
        public long startedAt;
        public String lock;

        Guest(int vmid, String name, String type, long maxmem, float load, boolean running, String lock) {
            this.vmid = vmid;
            this.name = name;
            this.type = type;
            this.maxmem = maxmem;
            this.load = load;
            this.running = running;
            this.startedAt = System.currentTimeMillis() / 1000L - vmid * 3600L;
            this.lock = lock;
        }
    }

    public static final class Backup {
        public final String volid;
        public final int vmid;
        public final String type;
        public final long ctime;
        public final long size;

        Backup(String volid, int vmid, String type, long ctime, long size) {
            this.volid = volid;
            this.vmid = vmid;
            this.type = type;
            this.ctime = ctime;
            this.size = size;
        }
    }

    public static final class Store {
        public final String name;
        public final String type;
        public final String content;
        public final long base;
        public final long total;
        public final int keepLast;
        public final List<Backup> backups = new ArrayList<>();

        Store(String name, String type, String content, long base, long total, int keepLast) {
            this.name = name;
            this.type = type;
            this.content = content;
            this.base = base;
            this.total = total;
            this.keepLast = keepLast;
        }

        public long used() {
            long used = this.base;
            for (Backup backup : this.backups) {
                used += backup.size;
            }
            return used;
        }
    }

    public static final class Task {
        public final String upid;
        public final String type;
        public final String id;
        public final long start;
        public String exitstatus;

        Task(String upid, String type, String id, long start) {
            this.upid = upid;
            this.type = type;
            this.id = id;
            this.start = start;
        }
    }

    public ProxmoxStandIn(String tokenId, String secret, long taskMillis) {
        this.tokenId = tokenId;
        this.secret = secret;
        this.taskMillis = taskMillis;
        addGuest(new Guest(100, "gateway", "lxc", GIB, 0.04F, true, null));
        addGuest(new Guest(101, "web", "qemu", 4 * GIB, 0.12F, true, null));
        addGuest(new Guest(102, "database", "qemu", 16 * GIB, 0.71F, true, null));
        addGuest(new Guest(103, "media", "qemu", 8 * GIB, 0.15F, true, "backup"));
        addGuest(new Guest(104, "sandbox", "lxc", 2 * GIB, 0.3F, false, null));
        Store local = new Store("local", "dir", "backup,iso,vztmpl", 20 * GIB, 100 * GIB, 3);
        this.stores.put(local.name, local);
        this.stores.put("local-lvm", new Store("local-lvm", "lvmthin", "images,rootdir", 180 * GIB, 460 * GIB, 0));
        long today = System.currentTimeMillis() / 1000L / 86400L * 86400L + 7200L;
        int[][] counts = {{100, 2}, {101, 5}, {102, 4}};
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss");
        stamp.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (int[] count : counts) {
            String type = this.guests.get(count[0]).type;
            for (int day = 0; day < count[1]; day++) {
                long ctime = today - day * 86400L;
                local.backups.add(new Backup("local:backup/vzdump-" + type + "-" + count[0] + "-" + stamp.format(new Date(ctime * 1000L))
                        + (type.equals("qemu") ? ".vma.zst" : ".tar.zst"), count[0], type, ctime, this.guests.get(count[0]).maxmem / 4));
            }
        }
    }

    private void addGuest(Guest guest) {
        this.guests.put(guest.vmid, guest);
    }

    // Arguments: [http port] [https port] [token id] [secret]; a port of 0 takes a free one.
    public static void main(String[] args) throws Exception {
        ProxmoxStandIn server = new ProxmoxStandIn(args.length > 2 ? args[2] : "root@pam!orbit",
                args.length > 3 ? args[3] : "orbit-stand-in-secret", 1500L);
        int http = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, false);
        int https = server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0, true);
        System.out.println("http://127.0.0.1:" + http);
        System.out.println("https://127.0.0.1:" + https);
        System.out.println("token " + server.tokenId + " secret " + server.secret + " (" + BLIND_TOKEN + " sees nothing)");
    }

    // Starts one listener on 127.0.0.1 and gives back its port.
    public int start(int port, boolean tls) throws Exception {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        HttpServer server;
        // Proxmox VE serves its API only over HTTPS, on port 8006 by default; this stub also opens
        // plain HTTP listeners when tls is false.
        if (tls) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/api2/json/", this::handle);
        server.start();
        this.servers.add(server);
        return server.getAddress().getPort();
    }

    public void stop() {
        for (HttpServer server : this.servers) {
            server.stop(0);
        }
        this.clock.shutdownNow();
    }

    // A new RSA key and certificate for CN=pve, made with the JDK's keytool into a temporary keystore.
    private static SSLContext selfSigned() throws Exception {
        File dir = Files.createTempDirectory("pve").toFile();
        File file = new File(dir, "pve.p12");
        char[] password = "stand-in".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", NODE,
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + NODE, "-validity", "3650", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "stand-in", "-keypass", "stand-in").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        file.delete();
        dir.delete();
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String data;
        try (InputStream body = exchange.getRequestBody()) {
            // The body is read and discarded, so form parameters that Proxmox VE honours, such as
            // timeout or skiplock on power actions, have no effect in this stub.
            body.readAllBytes();
            String raw = exchange.getRequestURI().getRawPath().substring("/api2/json/".length());
            String[] path = raw.split("/");
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the API token header is checked; Proxmox VE also accepts a ticket cookie with a
            // CSRF header, which this stub answers with 401.
            String user = auth == null || !auth.startsWith("PVEAPIToken=") ? "" : auth.substring(12);
            boolean blind = user.equals(BLIND_TOKEN + "=" + this.secret);
            if (!blind && !user.equals(this.tokenId + "=" + this.secret)) {
                status = 401;
                data = "null";
            } else {
                synchronized (this) {
                    data = answer(exchange.getRequestMethod() + " " + raw.replaceAll("^nodes/[^/]*/", "nodes/"), path, blind);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            data = "null";
        }
        byte[] out = ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // route: the method and the raw path with the node left out; path: the decoded segments.
    private String answer(String route, String[] path, boolean blind) {
        if (route.equals("GET cluster/resources")) {
            // The query string is ignored, so the type filter that Proxmox VE applies here has no
            // effect and every entry is listed.
            return blind ? "[]" : resources();
        }
        if (route.equals("GET access/permissions")) {
            // A fixed map of five privileges on / is returned whatever path or userid is asked
            // for, while Proxmox VE computes the map from its ACLs.
            return blind ? "{}" : "{\"/\":{\"Sys.Audit\":1,\"VM.Audit\":1,\"VM.PowerMgmt\":1,\"Datastore.Audit\":1,\"Datastore.Allocate\":1}}";
        }
        if (path.length < 2 || !path[0].equals("nodes") || !path[1].equals(NODE)) {
            throw new ApiError(path.length > 1 && path[0].equals("nodes") ? 500 : 501, "no such path");
        }
        if (blind) {
            throw new ApiError(403, "Permission check failed");
        }
        if (route.matches("POST nodes/(qemu|lxc)/\\d+/status/(start|stop|shutdown|reboot)")) {
            Guest guest = this.guests.get(Integer.parseInt(path[3]));
            if (guest == null || !guest.type.equals(path[2])) {
                throw new ApiError(500, "Configuration file does not exist");
            }
            String command = path[5];
            return quote(runTask((guest.type.equals("qemu") ? "qm" : "vz") + command, path[3], () -> power(guest, command)).upid);
        }
        if (route.matches("GET nodes/tasks/[^/]+/status")) {
            Task task = this.tasks.get(path[3]);
            if (task == null) {
                throw new ApiError(500, "no such task");
            }
            // Proxmox VE also returns the task's pid and pstart here; this stub leaves them out.
            return "{\"upid\":" + quote(task.upid) + ",\"node\":\"" + NODE + "\",\"type\":" + quote(task.type) + ",\"id\":"
                    + quote(task.id) + ",\"user\":" + quote(this.tokenId) + ",\"starttime\":" + task.start + ",\"status\":"
                    + (task.exitstatus == null ? "\"running\"" : "\"stopped\",\"exitstatus\":" + quote(task.exitstatus)) + "}";
        }
        if (route.matches("GET nodes/storage/[^/]+/prunebackups")) {
            return prunePlan(store(path[3]));
        }
        if (route.matches("DELETE nodes/storage/[^/]+/content/[^/]+")) {
            Store store = store(path[3]);
            String volid = path[5];
            return quote(runTask("imgdel", volid, () -> store.backups.removeIf(backup -> backup.volid.equals(volid)) ? null
                    : "volume '" + volid + "' does not exist").upid);
        }
        throw new ApiError(501, "not implemented");
    }

    private Store store(String name) {
        Store store = this.stores.get(name);
        if (store == null) {
            throw new ApiError(500, "storage does not exist");
        }
        return store;
    }

    // Changes the guest as the command asks; null when done, else the task's error text.
    private String power(Guest guest, String command) {
        if (guest.lock != null) {
            return "VM " + guest.vmid + " is locked (" + guest.lock + ")";
        }
        if (command.equals("start") == guest.running) {
            return "VM " + guest.vmid + (guest.running ? " already running" : " not running");
        }
        guest.running = !command.equals("stop") && !command.equals("shutdown");
        guest.startedAt = System.currentTimeMillis() / 1000L;
        return null;
    }

    private Task runTask(String type, String id, Supplier<String> work) {
        long now = System.currentTimeMillis() / 1000L;
        // The pid and pstart fields come from a counter (4001 and 1 for the first task, 4002 and 2
        // for the next), not from Proxmox VE's worker process id and start time.
        Task task = new Task(String.format("UPID:%s:%08X:%08X:%08X:%s:%s:%s:", NODE, 4000 + ++this.taskCount, this.taskCount,
                now, type, id, this.tokenId), type, id, now);
        this.tasks.put(task.upid, task);
        Runnable finish = () -> {
            synchronized (this) {
                String error = work.get();
                task.exitstatus = error == null ? "OK" : error;
            }
        };
        if (this.taskMillis == 0L) {
            finish.run();
        } else {
            this.clock.schedule(finish, this.taskMillis, TimeUnit.MILLISECONDS);
        }
        return task;
    }

    private String resources() {
        long now = System.currentTimeMillis() / 1000L;
        // The node entry carries only its status, and guests have no disk, maxdisk or network
        // counters, although Proxmox VE includes these fields in cluster/resources.
        StringBuilder out = new StringBuilder("[{\"id\":\"node/" + NODE + "\",\"type\":\"node\",\"node\":\"" + NODE + "\",\"status\":\"online\"}");
        for (Guest guest : this.guests.values()) {
            out.append(",{\"id\":\"").append(guest.type).append('/').append(guest.vmid).append("\",\"type\":\"").append(guest.type)
                    .append("\",\"vmid\":").append(guest.vmid).append(",\"name\":").append(quote(guest.name)).append(",\"node\":\"")
                    .append(NODE).append("\",\"status\":\"").append(guest.running ? "running" : "stopped").append("\",\"template\":0")
                    .append(",\"cpu\":").append(guest.running ? guest.load : 0.0F).append(",\"maxmem\":").append(guest.maxmem)
                    .append(",\"mem\":").append(guest.running ? (long) (guest.maxmem * Math.min(1.0F, guest.load + 0.2F)) : 0L)
                    .append(",\"uptime\":").append(guest.running ? now - guest.startedAt : 0L)
                    .append(guest.lock == null ? "" : ",\"lock\":" + quote(guest.lock)).append('}');
        }
        for (Store store : this.stores.values()) {
            out.append(",{\"id\":\"storage/").append(NODE).append('/').append(store.name).append("\",\"type\":\"storage\",\"storage\":")
                    .append(quote(store.name)).append(",\"node\":\"").append(NODE).append("\",\"plugintype\":").append(quote(store.type))
                    .append(",\"content\":").append(quote(store.content)).append(",\"status\":\"available\",\"shared\":0,\"disk\":")
                    .append(store.used()).append(",\"maxdisk\":").append(store.total).append('}');
        }
        return out.append(']').toString();
    }

    // Keeps the newest keepLast backups of each guest and marks the rest "remove".
    private String prunePlan(Store store) {
        // Only keep-last is applied; Proxmox VE also weighs keep-hourly, keep-daily and its other
        // retention options and marks protected backups, none of which this stub has.
        List<Backup> sorted = new ArrayList<>(store.backups);
        sorted.sort(Comparator.comparingInt((Backup backup) -> backup.vmid).thenComparing(backup -> -backup.ctime));
        StringBuilder out = new StringBuilder("[");
        Map<Integer, Integer> kept = new HashMap<>();
        for (Backup backup : sorted) {
            int rank = kept.merge(backup.vmid, 1, Integer::sum);
            out.append(out.length() > 1 ? "," : "").append("{\"volid\":").append(quote(backup.volid)).append(",\"vmid\":")
                    .append(backup.vmid).append(",\"type\":\"").append(backup.type).append("\",\"ctime\":").append(backup.ctime)
                    .append(",\"mark\":\"").append(rank <= store.keepLast ? "keep" : "remove").append("\"}");
        }
        return out.append(']').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
