/*
 * Declares a response class with no fields or methods.
 */
package tr.brirovex.bilgepuan.manager.api.response;

public class GetFriendsDataListResponse {}
