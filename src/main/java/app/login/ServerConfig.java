/*
 * Holds one server's address, username, password and encryption value as public fields; the
 * constructor takes the address first.
 */
package app.login;

public class ServerConfig {
    public String encryption;
    public String password;
    public String serverAddress;
    public String username;
    public ServerConfig(String address, String username, String password, String encryption) {
        this.serverAddress = address;
        this.username = username;
        this.password = password;
        this.encryption = encryption;
    }

}
