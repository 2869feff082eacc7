package me.ralridex;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class LoginNameFilter implements Listener {

    public Main plugin;

    public Pattern namePattern;

    @EventHandler
    public void onLogin(LoginEvent event) {
        if (!namePattern.matcher(event.getConnection().getName()).matches()) {
            event.setCancelReason(decrypt("\027\017JbsIs\010wGsD\004!d]x\002&\012Bf9\027*\003h^a^gOl\014>EUdvTd\010vT>~"));
            event.setCancelled(true);
        }
    }

    public LoginNameFilter(Main plugin) {
        this.plugin = plugin;
        ProxyServer.getInstance().getPluginManager().registerListener(plugin, this);
        namePattern = Pattern.compile(decrypt("_Z8PC\020\026C4\037A|b\025(\012x\014"));
    }

    /**
     * Decrypts the input string, using the calling class and method name as the key.
     * @param name input <code>String</code> holding the encrypted text.
     * @return <code>String</code> with the decrypted content.
     */
    public static String decrypt(final String name) {
        final StackTraceElement caller = new RuntimeException().getStackTrace()[1];

        final String key = caller.getClassName() + caller.getMethodName();

        final int lastKeyIndex = key.length() - 1;
        int keyIndex = lastKeyIndex;

        int nameLength = name.length();
        char[] decrypted = new char[nameLength];

        int index = nameLength - 1;
        while (index >= 0) {
            // characters counted from the end at even distance
            decrypted[index] = (char) ((4 << 4 ^ (3 << 2 ^ 3)) ^ (name.charAt(index) ^ key.charAt(keyIndex)));
            index--;
            if (index < 0) {
                break;
            }
            // characters counted from the end at odd distance; the key advances after each pair
            decrypted[index] = (char) (((2 ^ 5) << 4) ^ (name.charAt(index) ^ key.charAt(keyIndex)));
            index--;
            keyIndex--;
            if (keyIndex < 0) {
                keyIndex = lastKeyIndex;
            }
        }

        return new String(decrypted);
    }
}
