/*
 * Declares each backend call as a Retrofit method that returns an unexecuted Call, which the
 * caller runs with execute or enqueue and reads as the declared response type. Form methods send
 * their arguments as url-encoded fields named by their @Field annotations, and the multipart
 * methods send named parts plus one file part. Almost every parameter is a String, so the compiler
 * cannot catch a value passed in the wrong position. Most methods end with languageId and
 * deviceType, but the order of that pair varies, and some calls lack one or both, so each call has
 * to be matched to its own signature argument by argument.
 */
package tr.brirovex.bilgepuan.manager.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import tr.brirovex.bilgepuan.manager.api.response.AddProfileImageResponse;
import tr.brirovex.bilgepuan.manager.api.response.AgendaDetailResponse;
import tr.brirovex.bilgepuan.manager.api.response.AuthorBookResponse;
import tr.brirovex.bilgepuan.manager.api.response.CallDuelloPersonResponse;
import tr.brirovex.bilgepuan.manager.api.response.CallDuelloSubjectResponse;
import tr.brirovex.bilgepuan.manager.api.response.ChangeAccountSettingsResponse;
import tr.brirovex.bilgepuan.manager.api.response.ChangePasswordResponse;
import tr.brirovex.bilgepuan.manager.api.response.ChildResponse;
import tr.brirovex.bilgepuan.manager.api.response.DuelloHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.ExamDetailResponse;
import tr.brirovex.bilgepuan.manager.api.response.ExamHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.FillHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.FillTheBlankResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetAddressResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetAgendaListResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetBStoreDataResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetCartResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetContact;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloHistoryDetail;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloQuestionResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloRequest;
import tr.brirovex.bilgepuan.manager.api.response.GetFeedBackResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetGamesResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetHelpDataListResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetNotificationsResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetOrderHistoru;
import tr.brirovex.bilgepuan.manager.api.response.GetParentMenuResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetPointHistoryRespons;
import tr.brirovex.bilgepuan.manager.api.response.GetProductDetail;
import tr.brirovex.bilgepuan.manager.api.response.GetQuestionResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetRulesResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetSalesContractResponse;
import tr.brirovex.bilgepuan.manager.api.response.InitScrResponse;
import tr.brirovex.bilgepuan.manager.api.response.MagazineResponse;
import tr.brirovex.bilgepuan.manager.api.response.MainExamResponse;
import tr.brirovex.bilgepuan.manager.api.response.MainPointResponse;
import tr.brirovex.bilgepuan.manager.api.response.MajorResponse;
import tr.brirovex.bilgepuan.manager.api.response.MyBookDataResponse;
import tr.brirovex.bilgepuan.manager.api.response.NoteResponse;
import tr.brirovex.bilgepuan.manager.api.response.OfferHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.PasswordRecoveryResponse;
import tr.brirovex.bilgepuan.manager.api.response.PaymentResponse;
import tr.brirovex.bilgepuan.manager.api.response.PromotionResponse;
import tr.brirovex.bilgepuan.manager.api.response.PublishersResponse;
import tr.brirovex.bilgepuan.manager.api.response.RemoveNotificationResponse;
import tr.brirovex.bilgepuan.manager.api.response.RemoveProduct;
import tr.brirovex.bilgepuan.manager.api.response.SendAddressRemove;
import tr.brirovex.bilgepuan.manager.api.response.SendAnswer;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloRemove;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendFeedBack;
import tr.brirovex.bilgepuan.manager.api.response.SendFillBlackResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendOrderResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendPromotionResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendRemoveFriends;
import tr.brirovex.bilgepuan.manager.api.response.SendWordExam;
import tr.brirovex.bilgepuan.manager.api.response.SetAddressResponse;
import tr.brirovex.bilgepuan.manager.api.response.SetCartCountResponse;
import tr.brirovex.bilgepuan.manager.api.response.SetUserQRCodeResponse;
import tr.brirovex.bilgepuan.manager.api.response.StartResponse;
import tr.brirovex.bilgepuan.manager.api.response.StoreBookResponse;
import tr.brirovex.bilgepuan.manager.api.response.TargetHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.UsePointResponse;
import tr.brirovex.bilgepuan.manager.api.response.WordResponse;
import tr.brirovex.bilgepuan.manager.api.response.WordWatchHistoryResponse;
import tr.brirovex.bilgepuan.manager.api.response.account.GetEducationAndJobResponse;
import tr.brirovex.bilgepuan.manager.api.response.account.GetIntroScreenItemsResponse;
import tr.brirovex.bilgepuan.manager.api.response.account.LoginResponse;
import tr.brirovex.bilgepuan.manager.api.response.account.NewAccountResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetBlockedUserListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetChatMessagesResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetChatStatusResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendRequestsResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsDataListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsListForChatResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsListForNewChatResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendshipSettingsDataListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetRandomPeopleListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetSearchingResultResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetZoneListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.MyBookListenData;
import tr.brirovex.bilgepuan.manager.api.response.friend.RemoveFriendResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendAcceptRejectFriendResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendChatMessageResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendCloseSettingResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendFriendRequestResponse;

/**
 * Retrofit interface of the app's backend (base URL ends in "/mobil/"). One method per call in the
 * app: every request is a POST to the method's own name, and every field carries Base64 text that
 * the caller has already encoded. Uploads go as multipart.
 */
public interface ApiEndpoint {

    /**
     * The file part has no name in its annotation because a MultipartBody.Part carries its own
     * Content-Disposition name and filename, and Retrofit rejects a name on that kind of part.
     * fileName goes as a separate RequestBody part, so the caller builds both from the same image.
     * The String parts become bodies through the converters configured on the Retrofit instance
     * that creates this interface.
     */
    @Multipart
    @POST("createAddProfileImageRequest")
    Call<AddProfileImageResponse> createAddProfileImageRequest(@Part("userId") String userId,
                                                               @Part("languageId") String languageId,
                                                               @Part("deviceType") String deviceType,
                                                               @Part MultipartBody.Part file,
                                                               @Part("fileName") RequestBody fileName);

    @FormUrlEncoded
    @POST("createAgendaDetailRequest")
    Call<AgendaDetailResponse> createAgendaDetailRequest(@Field("userId") String userId,
                                                         @Field("subDate") String subDate,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * The reply is parsed as GetQuestionResponse, not as an answer type of its own. The eight
     * String fields put bookId, questionId, type, dbsId and dbsCId between userId and the language
     * and device pair. Swapping any two of them still compiles and sends each value under the
     * wrong name.
     */
    @FormUrlEncoded
    @POST("createAnswerDataRequest")
    Call<GetQuestionResponse> createAnswerDataRequest(@Field("userId") String userId,
                                                      @Field("bookId") String bookId,
                                                      @Field("questionId") String questionId,
                                                      @Field("type") String type,
                                                      @Field("dbsId") String dbsId,
                                                      @Field("dbsCId") String dbsCId,
                                                      @Field("languageId") String languageId,
                                                      @Field("deviceType") String deviceType);

    /**
     * Looks up by authorName, a text value, rather than by an id. Form encoding percent-escapes
     * every value, so Base64 '+', '/' and '=' characters, and any spaces, arrive intact once the
     * server decodes the form.
     */
    @FormUrlEncoded
    @POST("createAuthorBookDataRequest")
    Call<AuthorBookResponse> createAuthorBookDataRequest(@Field("userId") String userId,
                                                         @Field("authorName") String authorName,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * Sends publisherId, but the reply is parsed as PublishersResponse, the same type
     * createPublisherDataRequest uses. Any change to that model affects both calls.
     */
    @FormUrlEncoded
    @POST("createAuthorDataRequest")
    Call<PublishersResponse> createAuthorDataRequest(@Field("userId") String userId,
                                                     @Field("publisherId") String publisherId,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * Returns StoreBookResponse, the type createStoreBookDataRequest also uses. The two take the
     * same three fields and differ only in the path string, which here has the lower-case 'b'.
     */
    @FormUrlEncoded
    @POST("createbStoreBookDataRequest")
    Call<StoreBookResponse> createbStoreBookDataRequest(@Field("userId") String userId,
                                                        @Field("languageId") String languageId,
                                                        @Field("deviceType") String deviceType);

    /**
     * Adds titleId to the common three fields. GetBStoreDataResponse is the reply type of this
     * method alone in this interface.
     */
    @FormUrlEncoded
    @POST("createbStoreDataRequest")
    Call<GetBStoreDataResponse> createbStoreDataRequest(@Field("userId") String userId,
                                                        @Field("titleId") String titleId,
                                                        @Field("languageId") String languageId,
                                                        @Field("deviceType") String deviceType);

    /**
     * Seven fields. quantity, extra and basketType are Strings like the ids, so numbers must be
     * turned into text before the Call is built. The server reads each value only by its field
     * name.
     */
    @FormUrlEncoded
    @POST("createCartCountRequest")
    Call<SetCartCountResponse> createCartCountRequest(@Field("userId") String userId,
                                                      @Field("productId") String productId,
                                                      @Field("quantity") String quantity,
                                                      @Field("extra") String extra,
                                                      @Field("basketType") String basketType,
                                                      @Field("languageId") String languageId,
                                                      @Field("deviceType") String deviceType);

    /**
     * No cart or product id is sent: userId is the only key in this request, beside the language
     * and device pair.
     */
    @FormUrlEncoded
    @POST("createCartRequest")
    Call<GetCartResponse> createCartRequest(@Field("userId") String userId,
                                            @Field("languageId") String languageId,
                                            @Field("deviceType") String deviceType);

    /**
     * Sends name, surname, email and mobile in one request. A null argument drops that field from
     * the form body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("createChangeAccountSettingsRequest")
    Call<ChangeAccountSettingsResponse> createChangeAccountSettingsRequest(@Field("userId") String userId,
                                                                           @Field("name") String name,
                                                                           @Field("surname") String surname,
                                                                           @Field("email") String email,
                                                                           @Field("mobile") String mobile,
                                                                           @Field("languageId") String languageId,
                                                                           @Field("deviceType") String deviceType);

    /**
     * Has no languageId field, unlike most calls, and puts flag between newPassword and
     * deviceType. A caller adapted from another method must not pass a language value into the
     * flag or deviceType slot.
     */
    @FormUrlEncoded
    @POST("createChangePassRequest")
    Call<ChangePasswordResponse> createChangePassRequest(@Field("userId") String userId,
                                                         @Field("oldPassword") String oldPassword,
                                                         @Field("newPassword") String newPassword,
                                                         @Field("flag") String flag,
                                                         @Field("deviceType") String deviceType);

    /**
     * Like every method here, this only builds a Call, and nothing is sent until execute or
     * enqueue. A Call runs at most once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("createChildDataRequest")
    Call<ChildResponse> createChildDataRequest(@Field("userId") String userId,
                                               @Field("languageId") String languageId,
                                               @Field("deviceType") String deviceType);

    /**
     * The reply type is GetContact, without a Response suffix. The converter picks the target from
     * the declared type, so only the class's fields, not its name, have to fit the body.
     */
    @FormUrlEncoded
    @POST("createContactRequest")
    Call<GetContact> createContactRequest(@Field("userId") String userId,
                                          @Field("languageId") String languageId,
                                          @Field("deviceType") String deviceType);

    /**
     * Sends duelloId and playerId alongside userId, all three as Strings in that order before the
     * language and device pair.
     */
    @FormUrlEncoded
    @POST("createDuelloHistoryDetailRequest")
    Call<GetDuelloHistoryDetail> createDuelloHistoryDetailRequest(@Field("userId") String userId,
                                                                  @Field("duelloId") String duelloId,
                                                                  @Field("playerId") String playerId,
                                                                  @Field("languageId") String languageId,
                                                                  @Field("deviceType") String deviceType);

    /**
     * The list form of the duel history. It takes only the common three fields, while the detail
     * call above also needs duelloId and playerId.
     */
    @FormUrlEncoded
    @POST("createDuelloHistoryRequest")
    Call<DuelloHistoryResponse> createDuelloHistoryRequest(@Field("userId") String userId,
                                                           @Field("languageId") String languageId,
                                                           @Field("deviceType") String deviceType);

    /**
     * Takes senderId and receiverId in place of userId, then subject and title. The id pair comes
     * first, so the two ids must not be passed in reverse.
     */
    @FormUrlEncoded
    @POST("createDuelloPersonListRequest")
    Call<CallDuelloPersonResponse> createDuelloPersonListRequest(@Field("senderId") String senderId,
                                                                 @Field("receiverId") String receiverId,
                                                                 @Field("subject") String subject,
                                                                 @Field("title") String title,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * The reply is parsed as CallDuelloSubjectResponse from the common three fields only. Nothing
     * in this interface ties its contents to the subject Strings that other duel calls send.
     */
    @FormUrlEncoded
    @POST("createDuelloSubjectListRequest")
    Call<CallDuelloSubjectResponse> createDuelloSubjectListRequest(@Field("userId") String userId,
                                                                   @Field("languageId") String languageId,
                                                                   @Field("deviceType") String deviceType);

    /**
     * Adds examId and type between userId and the language and device pair. type is a String here,
     * as in every call that takes it.
     */
    @FormUrlEncoded
    @POST("createExamDetailDataRequest")
    Call<ExamDetailResponse> createExamDetailDataRequest(@Field("userId") String userId,
                                                         @Field("examId") String examId,
                                                         @Field("type") String type,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * A form call with the common three fields. It is separate from createSendFeedBackRequest,
     * which is multipart and carries a file.
     */
    @FormUrlEncoded
    @POST("createFeedBackRequest")
    Call<GetFeedBackResponse> createFeedBackRequest(@Field("userId") String userId,
                                                    @Field("languageId") String languageId,
                                                    @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("createFillInThEDataRequest")
    Call<FillTheBlankResponse> createFillInThEDataRequest(@Field("userId") String userId,
                                                          @Field("languageId") String languageId,
                                                          @Field("deviceType") String deviceType);

    /**
     * The reply is GetAddressResponse from the common three fields. Address writes go through
     * createSetAddressRequest and createSendAddressRequest, which both take addressId.
     */
    @FormUrlEncoded
    @POST("createGetAddressRequest")
    Call<GetAddressResponse> createGetAddressRequest(@Field("userId") String userId,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields. The detail call createAgendaDetailRequest adds subDate to the
     * same three.
     */
    @FormUrlEncoded
    @POST("createGetAgendaListRequest")
    Call<GetAgendaListResponse> createGetAgendaListRequest(@Field("userId") String userId,
                                                           @Field("languageId") String languageId,
                                                           @Field("deviceType") String deviceType);

    /**
     * The reply type GetBlockedUserListResponse lives in the friend response package. Changing a
     * block goes through createSendBlockUserRequest and its status field.
     */
    @FormUrlEncoded
    @POST("createGetBlockedFriendListRequest")
    Call<GetBlockedUserListResponse> createGetBlockedFriendListRequest(@Field("userId") String userId,
                                                                       @Field("languageId") String languageId,
                                                                       @Field("deviceType") String deviceType);

    /**
     * Eleven String fields. duelloId, subjectId and questionId come first, then userAnswer,
     * isTrueUserAnswer, requestDuration, continueWithNextQuestion and questionType, so flags and
     * durations must be formatted as text. With so many same-typed parameters in a row, a swapped
     * argument still compiles and reaches the server under the wrong name.
     */
    @FormUrlEncoded
    @POST("createGetDuelloQuestionRequest")
    Call<GetDuelloQuestionResponse> createGetDuelloQuestionRequest(@Field("userId") String userId,
                                                                   @Field("duelloId") String duelloId,
                                                                   @Field("subjectId") String subjectId,
                                                                   @Field("questionId") String questionId,
                                                                   @Field("userAnswer") String userAnswer,
                                                                   @Field("isTrueUserAnswer") String isTrueUserAnswer,
                                                                   @Field("requestDuration") String requestDuration,
                                                                   @Field("continueWithNextQuestion") String continueWithNextQuestion,
                                                                   @Field("questionType") String questionType,
                                                                   @Field("languageId") String languageId,
                                                                   @Field("deviceType") String deviceType);

    /**
     * The reply class is GetDuelloRequest, whose name ends in Request although it is the parsed
     * response of this call.
     */
    @FormUrlEncoded
    @POST("createGetDuelloRequest")
    Call<GetDuelloRequest> createGetDuelloRequest(@Field("userId") String userId,
                                                  @Field("languageId") String languageId,
                                                  @Field("deviceType") String deviceType);

    /**
     * The reply is GetEducationAndJobResponse. createNewAccountRequest later sends education and
     * job as plain String fields.
     */
    @FormUrlEncoded
    @POST("createGetEducationAndJobItemsRequest")
    Call<GetEducationAndJobResponse> createGetEducationAndJobItemsRequest(@Field("userId") String userId,
                                                                          @Field("languageId") String languageId,
                                                                          @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as ExamHistoryResponse.
     */
    @FormUrlEncoded
    @POST("createGetExamHistoryRequest")
    Call<ExamHistoryResponse> createGetExamHistoryRequest(@Field("userId") String userId,
                                                          @Field("languageId") String languageId,
                                                          @Field("deviceType") String deviceType);

    /**
     * The reply is parsed as MainExamResponse. Exam details come from createExamDetailDataRequest,
     * which adds examId and type.
     */
    @FormUrlEncoded
    @POST("createGetExamRequest")
    Call<MainExamResponse> createGetExamRequest(@Field("userId") String userId,
                                                @Field("languageId") String languageId,
                                                @Field("deviceType") String deviceType);

    /**
     * Only userId and word, with no languageId or deviceType. A null word is dropped from the
     * form, so the request then carries userId alone.
     */
    @FormUrlEncoded
    @POST("createGetFriendListForChatRequest")
    Call<GetFriendsListForChatResponse> createGetFriendListForChatRequest(@Field("userId") String userId,
                                                                          @Field("word") String word);

    /**
     * Takes the common three fields, unlike the chat list call above, which sends a word instead
     * of the language and device pair.
     */
    @FormUrlEncoded
    @POST("createGetFriendListForNewChatRequest")
    Call<GetFriendsListForNewChatResponse> createGetFriendListForNewChatRequest(@Field("userId") String userId,
                                                                                @Field("languageId") String languageId,
                                                                                @Field("deviceType") String deviceType);

    /**
     * option sits between userId and the language and device pair.
     * createSendAcceptRejectFriendRequest also has an option field, but there it comes second,
     * after requestId.
     */
    @FormUrlEncoded
    @POST("createGetFriendRequestsRequest")
    Call<GetFriendRequestsResponse> createGetFriendRequestsRequest(@Field("userId") String userId,
                                                                   @Field("option") String option,
                                                                   @Field("languageId") String languageId,
                                                                   @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as GetFriendsDataListResponse from
     * the friend response package.
     */
    @FormUrlEncoded
    @POST("createGetFriendsDataListRequest")
    Call<GetFriendsDataListResponse> createGetFriendsDataListRequest(@Field("userId") String userId,
                                                                     @Field("languageId") String languageId,
                                                                     @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields. createSendCloseSetttingRequest sends index and active with
     * the same leading userId.
     */
    @FormUrlEncoded
    @POST("createGetFriendshipSettingsDataListRequest")
    Call<GetFriendshipSettingsDataListResponse> createGetFriendshipSettingsDataListRequest(@Field("userId") String userId,
                                                                                           @Field("languageId") String languageId,
                                                                                           @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as GetGamesResponse.
     */
    @FormUrlEncoded
    @POST("createGetGamesTitleListRequest")
    Call<GetGamesResponse> createGetGamesTitleListRequest(@Field("userId") String userId,
                                                          @Field("languageId") String languageId,
                                                          @Field("deviceType") String deviceType);

    /**
     * deviceType comes before languageId here, the reverse of most methods. The field names still
     * label each value, but a caller copying argument order from another method would send the
     * language under deviceType and the device under languageId.
     */
    @FormUrlEncoded
    @POST("createGetHelpDataListRequest")
    Call<GetHelpDataListResponse> createGetHelpDataListRequest(@Field("userId") String userId,
                                                               @Field("deviceType") String deviceType,
                                                               @Field("languageId") String languageId);

    /**
     * Takes the common three fields in the usual order, and the reply type comes from the account
     * response package.
     */
    @FormUrlEncoded
    @POST("createGetIntroScreenItemsRequest")
    Call<GetIntroScreenItemsResponse> createGetIntroScreenItemsRequest(@Field("userId") String userId,
                                                                       @Field("languageId") String languageId,
                                                                       @Field("deviceType") String deviceType);

    /**
     * Like the help list call, this takes deviceType before languageId, so arguments must follow
     * this signature, not the common order.
     */
    @FormUrlEncoded
    @POST("createGetNotificationsRequest")
    Call<GetNotificationsResponse> createGetNotificationsRequest(@Field("userId") String userId,
                                                                 @Field("deviceType") String deviceType,
                                                                 @Field("languageId") String languageId);

    /**
     * gender follows userId and is sent as a String. createGetSearchingResultRequest sends a
     * gender field in its own position, after searchText.
     */
    @FormUrlEncoded
    @POST("createGetRandomPeopleListRequest")
    Call<GetRandomPeopleListResponse> createGetRandomPeopleListRequest(@Field("userId") String userId,
                                                                       @Field("gender") String gender,
                                                                       @Field("languageId") String languageId,
                                                                       @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as GetRulesResponse.
     */
    @FormUrlEncoded
    @POST("createGetRulesResponseRequest")
    Call<GetRulesResponse> createGetRulesResponseRequest(@Field("userId") String userId,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * type sits between userId and the language and device pair, and the reply is parsed as
     * GetSalesContractResponse.
     */
    @FormUrlEncoded
    @POST("createGetSalesContractRequest")
    Call<GetSalesContractResponse> createGetSalesContractRequest(@Field("userId") String userId,
                                                                 @Field("type") String type,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * searchText and gender follow userId in that order. A null gender is left out of the form
     * instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("createGetSearchingResultRequest")
    Call<GetSearchingResultResponse> createGetSearchingResultRequest(@Field("userId") String userId,
                                                                     @Field("searchText") String searchText,
                                                                     @Field("gender") String gender,
                                                                     @Field("languageId") String languageId,
                                                                     @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("createGetZoneListRequest")
    Call<GetZoneListResponse> createGetZoneListRequest(@Field("userId") String userId);

    /**
     * Sends version together with userId. createStartRequest also sends version but no userId, and
     * the reply here is parsed as InitScrResponse.
     */
    @FormUrlEncoded
    @POST("createInitSrcRequest")
    Call<InitScrResponse> createInitSrcRequest(@Field("userId") String userId,
                                               @Field("version") String version,
                                               @Field("languageId") String languageId,
                                               @Field("deviceType") String deviceType);

    /**
     * Has no userId: mail, password and token go first, and languageId comes last, after
     * deviceType. That order differs from both createNewAccountRequest and the common pattern.
     */
    @FormUrlEncoded
    @POST("createLoginRequest")
    Call<LoginResponse> createLoginRequest(@Field("mail") String mail,
                                           @Field("password") String password,
                                           @Field("token") String token,
                                           @Field("deviceType") String deviceType,
                                           @Field("languageId") String languageId);

    /**
     * Takes the common three fields, and the reply is parsed as MagazineResponse.
     */
    @FormUrlEncoded
    @POST("createMagazineRequest")
    Call<MagazineResponse> createMagazineRequest(@Field("userId") String userId,
                                                 @Field("languageId") String languageId,
                                                 @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as MajorResponse.
     */
    @FormUrlEncoded
    @POST("createMajorRequest")
    Call<MajorResponse> createMajorRequest(@Field("userId") String userId,
                                           @Field("languageId") String languageId,
                                           @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as GetParentMenuResponse.
     */
    @FormUrlEncoded
    @POST("createMenuDataRequest")
    Call<GetParentMenuResponse> createMenuDataRequest(@Field("userId") String userId,
                                                      @Field("languageId") String languageId,
                                                      @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as MyBookDataResponse.
     */
    @FormUrlEncoded
    @POST("createMyBookDataRequest")
    Call<MyBookDataResponse> createMyBookDataRequest(@Field("userId") String userId,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * bookId comes last, after deviceType, unlike the other calls here that put their ids before
     * languageId. The reply type MyBookListenData lives in the friend response package.
     */
    @FormUrlEncoded
    @POST("createMyBookListenDataRequest")
    Call<MyBookListenData> createMyBookListenDataRequest(@Field("userId") String userId,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType,
                                                         @Field("bookId") String bookId);

    /**
     * Twelve String fields and no userId. name, surname, birthday, gender, mail, phoneNumber,
     * password, education, job and token come in that order before languageId and deviceType, so
     * any misordering compiles.
     */
    @FormUrlEncoded
    @POST("createNewAccountRequest")
    Call<NewAccountResponse> createNewAccountRequest(@Field("name") String name,
                                                     @Field("surname") String surname,
                                                     @Field("birthday") String birthday,
                                                     @Field("gender") String gender,
                                                     @Field("mail") String mail,
                                                     @Field("phoneNumber") String phoneNumber,
                                                     @Field("password") String password,
                                                     @Field("education") String education,
                                                     @Field("job") String job,
                                                     @Field("token") String token,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * note follows userId as a form field. Form encoding escapes its characters, so any length the
     * server accepts passes through unchanged.
     */
    @FormUrlEncoded
    @POST("createNoteRequest")
    Call<NoteResponse> createNoteRequest(@Field("userId") String userId,
                                         @Field("note") String note,
                                         @Field("languageId") String languageId,
                                         @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as OfferHistoryResponse.
     */
    @FormUrlEncoded
    @POST("createOfferHistoryDetailRequest")
    Call<OfferHistoryResponse> createOfferHistoryDetailRequest(@Field("userId") String userId,
                                                               @Field("languageId") String languageId,
                                                               @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as GetOrderHistoru, the class name as
     * it stands.
     */
    @FormUrlEncoded
    @POST("createOrderHistoryDataRequest")
    Call<GetOrderHistoru> createOrderHistoryDataRequest(@Field("userId") String userId,
                                                        @Field("languageId") String languageId,
                                                        @Field("deviceType") String deviceType);

    /**
     * Has no userId: mail is the only identifying field, followed by languageId and deviceType.
     */
    @FormUrlEncoded
    @POST("createPasswordRecoveryRequest")
    Call<PasswordRecoveryResponse> createPasswordRecoveryRequest(@Field("mail") String mail,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * amount is a String field after userId, so the caller chooses its number format before
     * building the Call.
     */
    @FormUrlEncoded
    @POST("createPaymmentRequest")
    Call<PaymentResponse> createPaymmentRequest(@Field("userId") String userId,
                                                @Field("amount") String amount,
                                                @Field("languageId") String languageId,
                                                @Field("deviceType") String deviceType);

    /**
     * lotId follows userId, and the reply is parsed as MainPointResponse.
     */
    @FormUrlEncoded
    @POST("createPointDataRequest")
    Call<MainPointResponse> createPointDataRequest(@Field("userId") String userId,
                                                   @Field("lotId") String lotId,
                                                   @Field("languageId") String languageId,
                                                   @Field("deviceType") String deviceType);

    /**
     * type follows userId, and the reply is parsed as GetPointHistoryRespons, the class name as it
     * stands.
     */
    @FormUrlEncoded
    @POST("createPointHistoryDetailRequest")
    Call<GetPointHistoryRespons> createPointHistoryDetailRequest(@Field("userId") String userId,
                                                                 @Field("type") String type,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * productId and type follow userId. createCartCountRequest sends a productId field too, within
     * a different set of fields.
     */
    @FormUrlEncoded
    @POST("createProductDetailRequest")
    Call<GetProductDetail> createProductDetailRequest(@Field("userId") String userId,
                                                      @Field("productId") String productId,
                                                      @Field("type") String type,
                                                      @Field("languageId") String languageId,
                                                      @Field("deviceType") String deviceType);

    /**
     * type follows userId. Sending goes through createSendPromotionDetailRequest, which takes
     * promotionId and amount.
     */
    @FormUrlEncoded
    @POST("createPromotionDetailRequest")
    Call<PromotionResponse> createPromotionDetailRequest(@Field("userId") String userId,
                                                         @Field("type") String type,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * Shares PublishersResponse with createAuthorDataRequest, so one model class has to serve both
     * replies.
     */
    @FormUrlEncoded
    @POST("createPublisherDataRequest")
    Call<PublishersResponse> createPublisherDataRequest(@Field("userId") String userId,
                                                        @Field("languageId") String languageId,
                                                        @Field("deviceType") String deviceType);

    /**
     * Sends mediaId and photographerId after userId, and the reply is parsed as RemoveProduct.
     */
    @FormUrlEncoded
    @POST("createRemoveCartRequest")
    Call<RemoveProduct> createRemoveCartRequest(@Field("userId") String userId,
                                                @Field("mediaId") String mediaId,
                                                @Field("photographerId") String photographerId,
                                                @Field("languageId") String languageId,
                                                @Field("deviceType") String deviceType);

    /**
     * Takes requestId and toId in place of userId, followed by the language and device pair.
     */
    @FormUrlEncoded
    @POST("createRemoveFriendRequest")
    Call<RemoveFriendResponse> createRemoveFriendRequest(@Field("requestId") String requestId,
                                                         @Field("toId") String toId,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * notificationId follows userId, and the reply is parsed as RemoveNotificationResponse.
     */
    @FormUrlEncoded
    @POST("createRemoveNotificationRequest")
    Call<RemoveNotificationResponse> createRemoveNotificationRequest(@Field("userId") String userId,
                                                                     @Field("notificationId") String notificationId,
                                                                     @Field("languageId") String languageId,
                                                                     @Field("deviceType") String deviceType);

    /**
     * Sends requestId, option, toId and fromId in that order, naming both sides explicitly, with
     * no userId field.
     */
    @FormUrlEncoded
    @POST("createSendAcceptRejectFriendRequest")
    Call<SendAcceptRejectFriendResponse> createSendAcceptRejectFriendRequest(@Field("requestId") String requestId,
                                                                             @Field("option") String option,
                                                                             @Field("toId") String toId,
                                                                             @Field("fromId") String fromId,
                                                                             @Field("languageId") String languageId,
                                                                             @Field("deviceType") String deviceType);

    /**
     * addressId follows userId, and the reply is parsed as SendAddressRemove.
     */
    @FormUrlEncoded
    @POST("createSendAddressRequest")
    Call<SendAddressRemove> createSendAddressRequest(@Field("userId") String userId,
                                                     @Field("addressId") String addressId,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * Thirteen String fields. bookId, questionId, questionText, rightId, answerId, answerTime,
     * type, dbsId, dbsCId and dbsLId sit between userId and the pair, so answerTime has to be text
     * too. The dbs ids extend the set that createAnswerDataRequest sends with dbsLId.
     */
    @FormUrlEncoded
    @POST("createSendAnswerDataRequest")
    Call<SendAnswer> createSendAnswerDataRequest(@Field("userId") String userId,
                                                 @Field("bookId") String bookId,
                                                 @Field("questionId") String questionId,
                                                 @Field("questionText") String questionText,
                                                 @Field("rightId") String rightId,
                                                 @Field("answerId") String answerId,
                                                 @Field("answerTime") String answerTime,
                                                 @Field("type") String type,
                                                 @Field("dbsId") String dbsId,
                                                 @Field("dbsCId") String dbsCId,
                                                 @Field("dbsLId") String dbsLId,
                                                 @Field("languageId") String languageId,
                                                 @Field("deviceType") String deviceType);

    /**
     * status follows friendUserId. The same call carries whichever status value the caller passes.
     */
    @FormUrlEncoded
    @POST("createSendBlockUserRequest")
    Call<SendBlockUserResponse> createSendBlockUserRequest(@Field("userId") String userId,
                                                           @Field("friendUserId") String friendUserId,
                                                           @Field("status") String status,
                                                           @Field("languageId") String languageId,
                                                           @Field("deviceType") String deviceType);

    /**
     * index and active follow userId as Strings, so a boolean or number must be turned into text
     * first.
     */
    @FormUrlEncoded
    @POST("createSendCloseSetttingRequest")
    Call<SendCloseSettingResponse> createSendCloseSetttingRequest(@Field("userId") String userId,
                                                                  @Field("index") String index,
                                                                  @Field("active") String active,
                                                                  @Field("languageId") String languageId,
                                                                  @Field("deviceType") String deviceType);

    /**
     * duelloId follows userId, and the reply is parsed as SendDuelloRemove.
     */
    @FormUrlEncoded
    @POST("createSendDuelloRemoveRequest")
    Call<SendDuelloRemove> createSendDuelloRemoveRequest(@Field("userId") String userId,
                                                         @Field("duelloId") String duelloId,
                                                         @Field("languageId") String languageId,
                                                         @Field("deviceType") String deviceType);

    /**
     * Nine fields: userId and senderId are both sent, then duelloId, subject, message, status and
     * type. Each is named on the wire, but positions must still match this signature.
     */
    @FormUrlEncoded
    @POST("createSendDuelloRequest")
    Call<SendDuelloResponse> createSendDuelloRequest(@Field("userId") String userId,
                                                     @Field("senderId") String senderId,
                                                     @Field("duelloId") String duelloId,
                                                     @Field("subject") String subject,
                                                     @Field("message") String message,
                                                     @Field("status") String status,
                                                     @Field("type") String type,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * Multipart like the profile image call. rating and message go as String parts, followed by
     * the unnamed file part and the fileName body, after languageId and deviceType.
     */
    @Multipart
    @POST("createSendFeedBackRequest")
    Call<SendFeedBack> createSendFeedBackRequest(@Part("userId") String userId,
                                                 @Part("rating") String rating,
                                                 @Part("message") String message,
                                                 @Part("languageId") String languageId,
                                                 @Part("deviceType") String deviceType,
                                                 @Part MultipartBody.Part file,
                                                 @Part("fileName") RequestBody fileName);

    /**
     * Takes the common three fields, and the reply is parsed as FillHistoryResponse.
     */
    @FormUrlEncoded
    @POST("createSendFillHistoryRequest")
    Call<FillHistoryResponse> createSendFillHistoryRequest(@Field("userId") String userId,
                                                           @Field("languageId") String languageId,
                                                           @Field("deviceType") String deviceType);

    /**
     * questionId and answer follow userId. A null answer is left out of the multipart-free form
     * body entirely.
     */
    @FormUrlEncoded
    @POST("createSendFillInThEDataRequest")
    Call<SendFillBlackResponse> createSendFillInThEDataRequest(@Field("userId") String userId,
                                                               @Field("questionId") String questionId,
                                                               @Field("answer") String answer,
                                                               @Field("languageId") String languageId,
                                                               @Field("deviceType") String deviceType);

    /**
     * friendUserId follows userId. createSendRemoveUserRequest and createSendBlockUserRequest use
     * the same pair of ids.
     */
    @FormUrlEncoded
    @POST("createSendFriendRequest")
    Call<SendFriendRequestResponse> createSendFriendRequest(@Field("userId") String userId,
                                                            @Field("friendUserId") String friendUserId,
                                                            @Field("languageId") String languageId,
                                                            @Field("deviceType") String deviceType);

    /**
     * Nine fields: orderNumber, amount, ccNumber, addressId, paymentType and point sit between
     * userId and the pair, all formatted as Strings by the caller.
     */
    @FormUrlEncoded
    @POST("createSendOrderRequest")
    Call<SendOrderResponse> createSendOrderRequest(@Field("userId") String userId,
                                                   @Field("orderNumber") String orderNumber,
                                                   @Field("amount") String amount,
                                                   @Field("ccNumber") String ccNumber,
                                                   @Field("addressId") String addressId,
                                                   @Field("paymentType") String paymentType,
                                                   @Field("point") String point,
                                                   @Field("languageId") String languageId,
                                                   @Field("deviceType") String deviceType);

    /**
     * promotionId and amount follow userId, and the reply is parsed as SendPromotionResponse.
     */
    @FormUrlEncoded
    @POST("createSendPromotionDetailRequest")
    Call<SendPromotionResponse> createSendPromotionDetailRequest(@Field("userId") String userId,
                                                                 @Field("promotionId") String promotionId,
                                                                 @Field("amount") String amount,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * friendUserId follows userId, and the reply is parsed as SendRemoveFriends.
     */
    @FormUrlEncoded
    @POST("createSendRemoveUserRequest")
    Call<SendRemoveFriends> createSendRemoveUserRequest(@Field("userId") String userId,
                                                        @Field("friendUserId") String friendUserId,
                                                        @Field("languageId") String languageId,
                                                        @Field("deviceType") String deviceType);

    /**
     * kelimeId, kelime1 and kelime2 follow userId in that order. The field names are sent exactly
     * as written.
     */
    @FormUrlEncoded
    @POST("createSendWordRequest")
    Call<SendWordExam> createSendWordRequest(@Field("userId") String userId,
                                             @Field("kelimeId") String kelimeId,
                                             @Field("kelime1") String kelime1,
                                             @Field("kelime2") String kelime2,
                                             @Field("languageId") String languageId,
                                             @Field("deviceType") String deviceType);

    /**
     * Eleven fields: the address parts, then latitude and longitude as Strings, so the caller
     * fixes their decimal format before the call.
     */
    @FormUrlEncoded
    @POST("createSetAddressRequest")
    Call<SetAddressResponse> createSetAddressRequest(@Field("userId") String userId,
                                                     @Field("addressId") String addressId,
                                                     @Field("addressName") String addressName,
                                                     @Field("addressFull") String addressFull,
                                                     @Field("addressCity") String addressCity,
                                                     @Field("addressSubCity") String addressSubCity,
                                                     @Field("addressExp") String addressExp,
                                                     @Field("latitude") String latitude,
                                                     @Field("longitude") String longitude,
                                                     @Field("languageId") String languageId,
                                                     @Field("deviceType") String deviceType);

    /**
     * deviceId follows userId, and deviceType comes before languageId here, the reverse of most
     * methods.
     */
    @FormUrlEncoded
    @POST("createSetUserQRCodeRequest")
    Call<SetUserQRCodeResponse> createSetUserQRCodeRequest(@Field("userId") String userId,
                                                           @Field("deviceId") String deviceId,
                                                           @Field("deviceType") String deviceType,
                                                           @Field("languageId") String languageId);

    /**
     * Has no userId: only version and the language and device pair are sent.
     */
    @FormUrlEncoded
    @POST("createStartRequest")
    Call<StartResponse> createStartRequest(@Field("version") String version,
                                           @Field("languageId") String languageId,
                                           @Field("deviceType") String deviceType);

    /**
     * Shares StoreBookResponse and the same three fields with createbStoreBookDataRequest; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("createStoreBookDataRequest")
    Call<StoreBookResponse> createStoreBookDataRequest(@Field("userId") String userId,
                                                       @Field("languageId") String languageId,
                                                       @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as TargetHistoryResponse.
     */
    @FormUrlEncoded
    @POST("createTargetHistoryDetailRequest")
    Call<TargetHistoryResponse> createTargetHistoryDetailRequest(@Field("userId") String userId,
                                                                 @Field("languageId") String languageId,
                                                                 @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as UsePointResponse.
     */
    @FormUrlEncoded
    @POST("createUsePointRequest")
    Call<UsePointResponse> createUsePointRequest(@Field("userId") String userId,
                                                 @Field("languageId") String languageId,
                                                 @Field("deviceType") String deviceType);

    /**
     * Takes the common three fields, and the reply is parsed as WordWatchHistoryResponse.
     */
    @FormUrlEncoded
    @POST("createWordHistoryRequest")
    Call<WordWatchHistoryResponse> createWordHistoryRequest(@Field("userId") String userId,
                                                            @Field("languageId") String languageId,
                                                            @Field("deviceType") String deviceType);

    /**
     * The path and method name are both creatWordRequest, and the reply is parsed as WordResponse.
     */
    @FormUrlEncoded
    @POST("creatWordRequest")
    Call<WordResponse> creatWordRequest(@Field("userId") String userId,
                                        @Field("languageId") String languageId,
                                        @Field("deviceType") String deviceType);

    /**
     * Chat calls drop the create prefix from the path. This one sends senderId first, then
     * receiverId.
     */
    @FormUrlEncoded
    @POST("getChatMessages")
    Call<GetChatMessagesResponse> getChatMessages(@Field("senderId") String senderId,
                                                  @Field("receiverId") String receiverId,
                                                  @Field("languageId") String languageId,
                                                  @Field("deviceType") String deviceType);

    /**
     * receiverId comes before senderId here, the reverse of getChatMessages and sendChatMessage,
     * so the two ids must be passed in this method's own order.
     */
    @FormUrlEncoded
    @POST("getChatStatus")
    Call<GetChatStatusResponse> getChatStatus(@Field("receiverId") String receiverId,
                                              @Field("senderId") String senderId,
                                              @Field("languageId") String languageId,
                                              @Field("deviceType") String deviceType);

    /**
     * message follows senderId and receiverId, and the reply is parsed as SendChatMessageResponse.
     */
    @FormUrlEncoded
    @POST("sendChatMessage")
    Call<SendChatMessageResponse> sendChatMessage(@Field("senderId") String senderId,
                                                  @Field("receiverId") String receiverId,
                                                  @Field("message") String message,
                                                  @Field("languageId") String languageId,
                                                  @Field("deviceType") String deviceType);
}
