/*
 * Gathers facts about the host machine once, when the class loads, and serves them from one shared
 * instance: OS family, CPU architecture, physical memory, a hardware address and a per-user UUID.
 * The constructor runs the detection steps in a fixed order, because memory sizing reads the
 * architecture and the hardware-address fallback reads the platform. Each step falls back to an
 * UNKNOWN constant, an empty string or a fresh value rather than leaving its field unset. The
 * exception is the UUID, which stays null if the preferences store cannot be used.
 */
package ru.prirora.launcher.util;

import com.sun.management.OperatingSystemMXBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.prirora.launcher.MemoryMode;
import ru.prirora.launcher.Platform;

import y.a.f;
import y.a.v;
import app.strings.ta;
import y.t.g;

public class SystemInfo {
    /**
     * Created eagerly during class initialization, so every detection step runs once per class
     * loader. An exception escaping the constructor makes class initialization fail.
     */
    private static SystemInfo instance = new SystemInfo();

    private Platform platform;
    private MemoryMode arch;
    private UUID uuid;
    private String macAddress;
    private int totalMemoryMb;
    private int memoryMb;

    /**
     * Order matters here. detectArch must run before initMemory, which caps memory by
     * architecture. detectPlatform must run before detectMacAddress, whose fallback picks a
     * command by platform.
     */
    private SystemInfo() {
        detectPlatform();
        detectArch();
        initMemory();
        detectMacAddress();
        loadUuid();

        postInit();
    }

    private void postInit() {
    }

    public static SystemInfo getInstance() {
        return instance;
    }

    public Platform getPlatform() {
        return platform;
    }

    public MemoryMode getArch() {
        return arch;
    }

    private void detectPlatform() {
        String os = System.getProperties().getProperty(ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))));
        if (os != null) {
            // Locale.US keeps the lowercasing independent of the default locale. The replaceAll
            // then strips every match of the pattern returned by the call chain before the
            // substring checks run.
            os = os.toLowerCase(Locale.US).replaceAll(v.G(ta.d(f.E(g.G("")))), "");
            // The checks run in this order and the first hit wins, so a name containing more than
            // one marker gets the earliest platform in the chain.
            if (os.contains(ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))))))
                platform = Platform.WINDOWS;
            else if (os.contains(v.G(ta.d(f.E(g.G(""))))))
                platform = Platform.MACOS;
            else if (os.contains(ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))))
                    || os.contains(v.G(ta.d(f.E(g.G(""))))))
                platform = Platform.SOLARIS;
            else if (os.contains(ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))))
                    || os.contains(v.G(ta.d(f.E(g.G(""))))))
                platform = Platform.LINUX;
        }

        // Reached with a null platform when the property is missing or no marker matched.
        if (platform == null)
            platform = Platform.UNKNOWN;
    }

    private void detectArch() {
        String arch = System.getProperties().getProperty(v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(g.G("")))));
        if (arch != null) {
            arch = arch.toLowerCase(Locale.US).replaceAll(ru.prirora.launcher.l.t.c.d_3(ta.d(f.E(ru.prirora.launcher.l.t.d.G("")))), "");
            // matches requires the whole cleaned string to fit the pattern. The X64 pattern is
            // tried before the X86 one, and a value fitting neither, or a missing property, leaves
            // UNKNOWN.
            if (arch.matches(v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(g.G(""))))))
                this.arch = MemoryMode.X64;
            else if (arch.matches(ru.prirora.launcher.l.t.c.d_3(ta.d(f.E(ru.prirora.launcher.l.t.d.G(""))))))
                this.arch = MemoryMode.X86;
        }

        if (this.arch == null)
            this.arch = MemoryMode.UNKNOWN;
    }

    private void initMemory() {
        // Bytes are divided twice by 1024 to get MiB, with a floor of 100. For example, 8589934592
        // bytes gives 8192, while a 64 MiB machine still reports 100.
        memoryMb = Math.max(100, (int) (((OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
            .getTotalPhysicalMemorySize() / 1024 / 1024));
        totalMemoryMb = memoryMb;
        // Only memoryMb is capped; totalMemoryMb keeps the uncapped value. For example, 8192 on a
        // non-X64 system gives memoryMb 1280 and totalMemoryMb 8192.
        if (getArch() != MemoryMode.X64) {
            memoryMb = Math.min(memoryMb, 1280);
        }
    }

    public int getMemoryMb() {
        return memoryMb;
    }

    public int getTotalMemoryMb() {
        return totalMemoryMb;
    }

    public UUID getUuid() {
        return uuid;
    }

    private void detectMacAddress() {
        try {
            try {
                // The class lookup acts as a probe: if the class cannot be loaded or linked, the
                // interface scan is skipped and the tool fallback below runs instead.
                Class.forName(v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))));
                final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    while (networkInterfaces.hasMoreElements()) {
                        final NetworkInterface networkInterface = networkInterfaces.nextElement();
                        final byte[] macAddressBytes = networkInterface.getHardwareAddress();
                        // The first interface with a six-byte address whose second byte is not
                        // 0xFF (-1 as a signed byte) is used. Interfaces with no address, or an
                        // address of another length, are passed over.
                        if (macAddressBytes != null && macAddressBytes.length == 6 && macAddressBytes[1] != -1) {
                            macAddress = HexCodec.appendHexBytes(new StringBuilder(36), macAddressBytes).toString();
                            break;
                        }
                    }
                }
            } catch (final SocketException e) {
            }
        } catch (ClassNotFoundException | LinkageError | SecurityException e) {
        }

        // fall back to parsing the output of a system network tool
        if (macAddress == null) {
            Process p = null;
            BufferedReader in = null;

            try {
                // Windows runs a two-element command. Solaris starts no process, so p stays null
                // and nothing is read. Other platforms run whichever of two commands has its file
                // present, and none if both files are absent.
                if (getPlatform() == Platform.WINDOWS) {
                    p = Runtime.getRuntime().exec(new String[]{ru.prirora.launcher.l.t.c.d_3(ta.d(f.E(g.G("")))),
                            v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))))}, null);
                } else if (getPlatform() == Platform.SOLARIS) {
                    // no lookup tool is used on this platform
                } else {
                    File f = new File(ru.prirora.launcher.l.t.c.d_3(ta.d(y.a.f.E(g.G("")))));
                    if (f.exists()) {
                        p = Runtime.getRuntime().exec(new String[]{v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))))}, null);
                    } else {
                        f = new File(ru.prirora.launcher.l.t.c.d_3(ta.d(y.a.f.E(g.G("")))));
                        if (f.exists()) {
                            p = Runtime.getRuntime().exec(new String[]{v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))),
                                    ru.prirora.launcher.l.t.c.d_3(ta.d(y.a.f.E(g.G(""))))}, null);
                        }
                    }
                }

                if (p != null) {
                    in = new BufferedReader(new InputStreamReader(p.getInputStream()), 128);

                    String l;

                    // Lines are matched case-insensitively one by one. Group 2 is preferred over
                    // group 1, and the first candidate whose HexCodec.parseHexShort value is not
                    // 0xff is kept.
                    Pattern pattern = Pattern.compile(v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G("")))), Pattern.CASE_INSENSITIVE);
                    while ((l = in.readLine()) != null) {
                        Matcher m = pattern.matcher(l);
                        if (m.find()) {
                            String mac = m.group(2);
                            if (mac == null)
                                mac = m.group(1);

                            if (mac != null) {
                                mac = mac.replace('-', ':');
                                final int msb = HexCodec.parseHexShort(mac);
                                if (msb != 0xff) {
                                    macAddress = mac;
                                    break;
                                }
                            }
                        }
                    }

                }
            } catch (IOException | SecurityException e) {
            } finally {
                // Closes the reader and the process's other two streams, then destroys the
                // process. Close failures are ignored so the constructor can continue.
                if (p != null) {
                    try {
                        if (in != null)
                            in.close();
                        p.getErrorStream().close();
                        p.getOutputStream().close();
                        p.destroy();
                    } catch (IOException e) {
                    }
                }
            }
        }

        if (macAddress != null) {
            macAddress = macAddress.toUpperCase();
            // Only 12- and 17-character results survive. Seventeen is six two-digit pairs joined
            // by five separators, which is why the 12-digit branch keeps the first 17 characters
            // of the replaced string. Any other length discards the address.
            if (macAddress.length() == 12) {
                // insert separators into a bare 12-digit address
                macAddress = macAddress.replaceAll(ru.prirora.launcher.l.t.c.d_3(ta.d(f.E(g.G("")))),
                        v.G(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))))).substring(0, 17);
            } else if (macAddress.length() == 17) {
                macAddress = macAddress.replace('-', ':');
            } else
                macAddress = null;
        }

        // Once this method completes, macAddress is never null; an empty string means no address
        // was found.
        if (macAddress == null) {
            macAddress = "";
        }
    }

    public String getMacAddress() {
        return macAddress;
    }

    private void loadUuid() {
        try {
            final Preferences prefs = Preferences.userRoot();
            final String key = v.G(ta.d(f.E(g.G(""))))
                    + ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))))
                    + v.G(ta.d(f.E(g.G(""))))
                    + ru.prirora.launcher.l.t.c.d_3(ru.prirora.launcher.layout.L.E(y.s.y.J.d_4(ru.prirora.launcher.l.t.d.G(""))));
            final String uuidStr = prefs.get(key, null);
            try {
                // A canonical UUID string is 36 characters: 32 hex digits and four dashes. Other
                // lengths and unparsable values are ignored, so a fresh random UUID replaces them.
                if (uuidStr != null && uuidStr.length() == 36) {
                    uuid = UUID.fromString(uuidStr);
                }
            } catch (final Exception e) {
            }
            if (uuid == null) {
                uuid = UUID.randomUUID();
                // Storing the new value under the user preference root makes the same UUID come
                // back on later runs for this OS user.
                prefs.put(key, uuid.toString());
            }
        } catch (final Exception e) {
            // If the preferences store fails before a UUID is generated, uuid stays null and
            // getUuid returns null.
            e.printStackTrace();
        }
    }
}
