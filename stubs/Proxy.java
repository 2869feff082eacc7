// Stand-in for the BungeeCord proxy, which no registry serves: like the proxy, it loads and
// enables the plugins in target/, passes a login for each argument through them, then disables them.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy {

    public static void main(String[] args) {
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
        PluginManager plugins = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(plugins);
        ProxyServer.setInstance(proxy);
        plugins.detectPlugins(new File("target"));
        plugins.loadPlugins();
        plugins.enablePlugins();
        for (String name : args) {
            PendingConnection connection = mock(PendingConnection.class);
            when(connection.getName()).thenReturn(name);
            // The callback does nothing, unlike the proxy, which disconnects a cancelled login.
            LoginEvent login = plugins.callEvent(new LoginEvent(connection, (event, error) -> { }));
            System.out.println(name + (login.isCancelled() ? ": refused, " + login.getReason().toPlainText() : ": allowed"));
        }
        for (Plugin plugin : plugins.getPlugins()) {
            plugin.onDisable();
        }
    }
}
