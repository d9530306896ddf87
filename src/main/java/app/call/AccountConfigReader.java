package app.call;

import java.util.ArrayList;
import java.util.List;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.ContainerNode;

/**
 * One entry of the "accounts" array in pjsua2.json: the account's config and its buddies.
 */
public class AccountConfigReader {
    public AccountConfig accountConfig = new AccountConfig();
    public List<BuddyConfig> buddyConfigs = new ArrayList<>();

    /**
     * Reads the next entry of the array node.
     */
    public void load(ContainerNode node) throws Exception {
        ContainerNode accountNode = node.readContainer("Account");
        accountConfig.readObject(accountNode);
        ContainerNode buddiesNode = accountNode.readArray("buddies");
        buddyConfigs.clear();
        while (buddiesNode.hasUnread()) {
            BuddyConfig buddyConfig = new BuddyConfig();
            buddyConfig.readObject(buddiesNode);
            buddyConfigs.add(buddyConfig);
        }
    }
}
