// Left out of the build: the parts of src/main/java/app/memoir/ui/CallbackHub.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 25
import com.xiaomi.push.c3_2;
import com.xiaomi.push.o3_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.a1_2;
import com.xiaomi.push.service.d2_2;
import com.xiaomi.push.service.z0_2;
import com.xiaomi.push.z3_2;

// ---- first commit line 56

    /**
     * With no argument, target is a ConcurrentHashMap of a1_2 records keyed by packet name.
     * onPacket reads z0_2.a's target that way, so that instance must come from this constructor.
     */
    public CallbackHub() {
        this.target = new ConcurrentHashMap();
    }

// ---- first commit line 69
    /**
     * Packets with an empty name are skipped.
     */
    public static void logPacketTimings(String requestPacketName, a1_2 timings) {
        if (!TextUtils.isEmpty(requestPacketName)) {
            HashMap hashMap = new HashMap();
            hashMap.put("xmsfVC", timings.a);
            hashMap.put("packetId", requestPacketName);
            long j = timings.c;
            long j2 = timings.b;
            long j3 = 0;
            // pTime is c minus b, clamped to 0. For example, b=1000 and c=1250 give 250; c=900
            // gives 0.
            if (j > j2) {
                j -= j2;
            } else {
                j = 0;
            }
            hashMap.put("pTime", Long.valueOf(j));
            long j4 = timings.d;
            long j5 = timings.c;
            // bTime is d minus c, also clamped to 0. For example, c=1250 and d=1300 give 50.
            if (j4 > j5) {
                j3 = j4 - j5;
            }
            hashMap.put("bTime", Long.valueOf(j3));
            EventTracker.instance.track();
        }
    }

    @Override // app.pushpacket.PacketHandler
    public void onPacket(c3_2 packet) {
        long elapsedRealtime;
        // Timing is recorded only for packets that pass d2_2.o. A later packet with the same name
        // replaces the earlier record.
        if (d2_2.o(packet)) {
            CallbackHub timingsHub = z0_2.a;
            String requestPacketName = packet.m();
            // elapsedRealtime is monotonic, so wall-clock changes cannot skew the stored start
            // time.
            elapsedRealtime = SystemClock.elapsedRealtime();
            long versionCode = ((XMPushService) this.target).a();
            a1_2 timings = new a1_2();
            timings.a = versionCode;
            timings.b = elapsedRealtime;
            ((ConcurrentHashMap) timingsHub.target).put(requestPacketName, timings);
        }
        // Every packet is handed on to the service, whether or not it was timed.
        XMPushService service = (XMPushService) this.target;
        service.a(new com.xiaomi.push.service.n_2(service, packet, 0));
    }

    @Override // app.progress.ProgressListener

// ---- first commit line 166
    @Override // app.pushlog.PushLogger
    public void logThrowable(String str, Throwable th) {
        Log.d("debug_mi_push", str, th);
    }

// ---- first commit line 256
    }

    @Override // app.pushlog.PushLogger
    public void logMessage(String str) {
        Log.d("debug_mi_push", str);
    }

    @Override // com.xiaomi.push.o3_2
    public void i(z3_2 message) {
        XMPushService service = (XMPushService) this.target;
        service.a(new com.xiaomi.push.service.s_2(service, message));
