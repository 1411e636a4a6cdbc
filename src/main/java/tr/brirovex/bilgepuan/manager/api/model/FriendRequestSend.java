package tr.brirovex.bilgepuan.manager.api.model;

/**
 * A friend request the user sent. Only used as a list type.
 */
public class FriendRequestSend {
}
