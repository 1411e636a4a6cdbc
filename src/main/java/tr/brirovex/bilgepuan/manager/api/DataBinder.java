/*
 * Converts rows of strings into the app's model objects by position: each static method creates a
 * model and passes values read from fixed indices of a row to its setters. The two single-object
 * binders read one flat row. The list binders walk an outer list of rows in order and return a new
 * ArrayList; all but the two Content binders add exactly one model per row, so an empty outer list
 * gives an empty result. No method keeps state between calls, so they can be called in any order.
 * A row shorter than the highest index read throws IndexOutOfBoundsException, trailing extra
 * values are ignored, and a non-numeric value at a column passed to Integer.parseInt throws
 * NumberFormatException.
 */
package tr.brirovex.bilgepuan.manager.api;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.bilgepuan.activities.menu.ContactData;
import tr.brirovex.bilgepuan.manager.api.model.AddresData;
import tr.brirovex.bilgepuan.manager.api.model.AgendaData;
import tr.brirovex.bilgepuan.manager.api.model.AnswerOptionData;
import tr.brirovex.bilgepuan.manager.api.model.BasketProductDetail;
import tr.brirovex.bilgepuan.manager.api.model.BlockedUser;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloPersonData;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloSubjectData;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.ChatMessage;
import tr.brirovex.bilgepuan.manager.api.model.ChildData;
import tr.brirovex.bilgepuan.manager.api.model.Content1;
import tr.brirovex.bilgepuan.manager.api.model.Content2;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryDetailData;
import tr.brirovex.bilgepuan.manager.api.model.DuelloRequestData;
import tr.brirovex.bilgepuan.manager.api.model.EducationStatusData;
import tr.brirovex.bilgepuan.manager.api.model.EkatologData;
import tr.brirovex.bilgepuan.manager.api.model.ExamData;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.manager.api.model.FriendRequest;
import tr.brirovex.bilgepuan.manager.api.model.FriendSettingData;
import tr.brirovex.bilgepuan.manager.api.model.FriendshipSettings;
import tr.brirovex.bilgepuan.manager.api.model.GamesTitleData;
import tr.brirovex.bilgepuan.manager.api.model.IntroScreen;
import tr.brirovex.bilgepuan.manager.api.model.JobStatusData;
import tr.brirovex.bilgepuan.manager.api.model.LeftMenuData;
import tr.brirovex.bilgepuan.manager.api.model.MainBStroreTitleData;
import tr.brirovex.bilgepuan.manager.api.model.MainCategory;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.MainScreen;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;
import tr.brirovex.bilgepuan.manager.api.model.MeetingType;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.Notification;
import tr.brirovex.bilgepuan.manager.api.model.OfferHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.OrderHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.ParentMenuData;
import tr.brirovex.bilgepuan.manager.api.model.PaymentData;
import tr.brirovex.bilgepuan.manager.api.model.PointHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.PracticalSolutionsData;
import tr.brirovex.bilgepuan.manager.api.model.PromotionItem;
import tr.brirovex.bilgepuan.manager.api.model.PublishersData;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.manager.api.model.StoreBookData;
import tr.brirovex.bilgepuan.manager.api.model.SubTitle;
import tr.brirovex.bilgepuan.manager.api.model.TargetHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.UpdateDetail;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Has no fields and only static methods, so callers use it without creating an instance, and
 * concurrent calls share nothing but their arguments.
 */
public class DataBinder {


    /**
     * Reads one flat row of at least five values: message, button title, update link, action type
     * and the can-close flag, all stored as the strings given. With only four values, get(4)
     * throws after the first four setters have already run on an object that is then never
     * returned.
     */
    public static UpdateDetail bindUpdateDetailObject(ArrayList<String> datas) {
        UpdateDetail object = new UpdateDetail();
        object.setMessage(datas.get(0));
        object.setButtonTitle(datas.get(1));
        object.setUpdateLink(datas.get(2));
        object.setActionType(datas.get(3));
        object.setIsCanClose(datas.get(4));
        return object;
    }


    /**
     * Each row supplies the image at index 0 and its text at index 1. The result keeps the input
     * order, so the first row becomes the first intro screen.
     */
    public static List<IntroScreen> bindIntroScreenItemList(ArrayList<ArrayList<String>> datas) {
        List<IntroScreen> introScreens = new ArrayList<IntroScreen>();
        IntroScreen introScreen;
        for (List<String> data : datas) {
            introScreen = new IntroScreen();
            introScreen.setmImage(data.get(0));
            introScreen.setmImageText(data.get(1));

            introScreens.add(introScreen);
        }
        return introScreens;
    }


    /**
     * Only index 0 of each row is read, as the title; further values are ignored, and an empty row
     * throws IndexOutOfBoundsException.
     */
    public static List<EducationStatusData> bindEducationStatusList(ArrayList<ArrayList<String>> datas) {
        List<EducationStatusData> jobStatusDataList = new ArrayList<EducationStatusData>();
        EducationStatusData educationStatusData;
        for (List<String> data : datas) {
            educationStatusData = new EducationStatusData();
            educationStatusData.setTitle(data.get(0));
            jobStatusDataList.add(educationStatusData);
        }
        return jobStatusDataList;
    }


    /**
     * Expects seven columns per row: id, text, title, date, image, color and seque. Text sits at
     * index 1 before title at index 2. Both are strings, so rows whose columns arrive in a
     * different order would swap the two fields without any error.
     */
    public static List<Notification> bindNotificationList(ArrayList<ArrayList<String>> datas) {
        List<Notification> notification = new ArrayList<Notification>();
        Notification item;
        for (List<String> data : datas) {
            item = new Notification();
            item.setId(data.get(0));
            item.setText(data.get(1));
            item.setTitle(data.get(2));
            item.setDate(data.get(3));
            item.setmImage(data.get(4));
            item.setmColor(data.get(5));
            item.setmSeque(data.get(6));


            notification.add(item);
        }

        return notification;
    }


    /**
     * Same one-column layout as the education status binder: index 0 becomes the title and the
     * rest of the row is not read.
     */
    public static List<JobStatusData> bindJobStatusList(ArrayList<ArrayList<String>> datas) {
        List<JobStatusData> jobStatusDataList = new ArrayList<JobStatusData>();
        JobStatusData jobStatusData;
        for (List<String> data : datas) {
            jobStatusData = new JobStatusData();
            jobStatusData.setTitle(data.get(0));
            jobStatusDataList.add(jobStatusData);
        }
        return jobStatusDataList;
    }


    /**
     * Maps a flat row of eight values to a User: id, name, surname, email, photo, mobile, gender
     * and date of birth. Every value, including the id and date of birth, is stored as the raw
     * string with no parsing or format check.
     */
    public static User bindUserObject(ArrayList<String> datas) {
        User object = new User();
        object.setId(datas.get(0));
        object.setName(datas.get(1));
        object.setSurname(datas.get(2));
        object.setEmail(datas.get(3));
        object.setPhoto(datas.get(4));
        object.setMobile(datas.get(5));
        object.setGender(datas.get(6));
        object.setDateofbirth(datas.get(7));
        return object;
    }

    /**
     * Six columns per row: id, title, image, seque, badge and status. Badge and status stay
     * strings, so any numeric meaning is left to the code that reads the MainCategory.
     */
    public static List<MainCategory> bindCategoryList(ArrayList<ArrayList<String>> datas) {

        List<MainCategory> categories = new ArrayList<MainCategory>();
        MainCategory category;
        for (List<String> data : datas) {
            category = new MainCategory();
            category.setId(data.get(0));
            category.setTitle(data.get(1));
            category.setImage(data.get(2));
            category.setSeque(data.get(3));
            category.setBadge(data.get(4));
            category.setStatus(data.get(5));
            categories.add(category);
        }

        return categories;
    }


    /**
     * Despite its name, produces MainScreen objects rather than SliderData. Each row gives id,
     * title, image and detail at indices 0 to 3.
     */
    public static List<MainScreen> bindSliderList(ArrayList<ArrayList<String>> datas) {
        List<MainScreen> screens = new ArrayList<MainScreen>();
        MainScreen screen;
        for (List<String> data : datas) {
            screen = new MainScreen();
            screen.setId(data.get(0));
            screen.setTitle(data.get(1));
            screen.setImage(data.get(2));
            screen.setDetail(data.get(3));
            screens.add(screen);
        }

        return screens;
    }

    /**
     * Five columns per row: id, name, url, seque and badge. A row of four values throws at get(4).
     */
    public static List<LeftMenuData> leftMenuList(ArrayList<ArrayList<String>> datas) {
        List<LeftMenuData> items = new ArrayList<LeftMenuData>();
        LeftMenuData leftMenuData;
        for (List<String> data : datas) {
            leftMenuData = new LeftMenuData();
            leftMenuData.setId(data.get(0));
            leftMenuData.setName(data.get(1));
            leftMenuData.setUrl(data.get(2));
            leftMenuData.setSeque(data.get(3));
            leftMenuData.setBadge(data.get(4));
            items.add(leftMenuData);
        }

        return items;
    }

    /**
     * Seven columns per row: id, title, level, point, image, file and type. Level and point stay
     * strings; nothing here checks that they are numeric.
     */
    public static List<MyBookData> bindBookList(ArrayList<ArrayList<String>> datas) {
        List<MyBookData> items = new ArrayList<MyBookData>();
        MyBookData book;
        for (List<String> data : datas) {
            book = new MyBookData();
            book.setId(data.get(0));
            book.setTitle(data.get(1));
            book.setLevel(data.get(2));
            book.setPoint(data.get(3));
            book.setImage(data.get(4));
            book.setFile(data.get(5));
            book.setType(data.get(6));
            items.add(book);
        }

        return items;
    }

    /**
     * Only the image at index 0 is read. The data field of SliderData is left unset here, unlike
     * in ekatologSliderList, which fills it from index 1.
     */
    public static List<SliderData> sliderList(ArrayList<ArrayList<String>> datas) {
        List<SliderData> items = new ArrayList<SliderData>();
        SliderData sliderData;
        for (List<String> data : datas) {
            sliderData = new SliderData();
            sliderData.setImage(data.get(0));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: id, name and image.
     */
    public static List<PublishersData> publisherList(ArrayList<ArrayList<String>> datas) {
        List<PublishersData> items = new ArrayList<PublishersData>();
        PublishersData sliderData;
        for (List<String> data : datas) {
            sliderData = new PublishersData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setImage(data.get(2));
            items.add(sliderData);
        }

        return items;
    }

    /**
     * Four columns per row: id, name, detail and photo.
     */
    public static List<ChildData> childList(ArrayList<ArrayList<String>> datas) {
        List<ChildData> items = new ArrayList<ChildData>();
        ChildData sliderData;
        for (List<String> data : datas) {
            sliderData = new ChildData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setDetail(data.get(2));
            sliderData.setPhoto(data.get(3));
            items.add(sliderData);
        }

        return items;
    }

    /**
     * Four columns per row: id, name, image and seque.
     */
    public static List<ParentMenuData> parentMenuList(ArrayList<ArrayList<String>> datas) {
        List<ParentMenuData> items = new ArrayList<ParentMenuData>();
        ParentMenuData sliderData;
        for (List<String> data : datas) {
            sliderData = new ParentMenuData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setImage(data.get(2));
            sliderData.setSeque(data.get(3));
            items.add(sliderData);
        }

        return items;
    }

    /**
     * The first column is the time, not an id; the following columns are title, color and seque,
     * four in all.
     */
    public static List<AgendaData> agendaList(ArrayList<ArrayList<String>> datas) {
        List<AgendaData> items = new ArrayList<AgendaData>();
        AgendaData sliderData;
        for (List<String> data : datas) {
            sliderData = new AgendaData();

            sliderData.setTime(data.get(0));
            sliderData.setTitle(data.get(1));
            sliderData.setColor(data.get(2));
            sliderData.setSeque(data.get(3));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Reads name/value pairs: index 0 is the name and index 1 the value string, which is passed to
     * setValues as one string.
     */
    public static List<ExamHistoryData> examDetailList(ArrayList<ArrayList<String>> datas) {
        List<ExamHistoryData> items = new ArrayList<ExamHistoryData>();
        ExamHistoryData sliderData;
        for (List<String> data : datas) {
            sliderData = new ExamHistoryData();
            sliderData.setName(data.get(0));
            sliderData.setValues(data.get(1));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Needs at least nine values per row. After id, name, level, point and image come two price
     * groups: price1 with its values at indices 5 and 6, and price2 with its values at 7 and 8. A
     * row of seven values throws at get(7).
     */
    public static List<StoreBookData> bindStoreBookList(ArrayList<ArrayList<String>> datas) {
        List<StoreBookData> items = new ArrayList<StoreBookData>();
        StoreBookData book;
        for (List<String> data : datas) {
            book = new StoreBookData();
            book.setId(data.get(0));
            book.setName(data.get(1));
            book.setLevel(data.get(2));
            book.setPoint(data.get(3));
            book.setImage(data.get(4));
            book.setPrice1(data.get(5));
            book.setPrice1Values(data.get(6));
            book.setPrice2(data.get(7));
            book.setPrice2Values(data.get(8));

            items.add(book);
        }

        return items;
    }


    /**
     * Two columns per row, id and name.
     */
    public static List<MainBStroreTitleData> bStoreTitleList(ArrayList<ArrayList<String>> datas) {
        List<MainBStroreTitleData> items = new ArrayList<MainBStroreTitleData>();
        MainBStroreTitleData sliderData;
        for (List<String> data : datas) {
            sliderData = new MainBStroreTitleData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));

            items.add(sliderData);
        }

        return items;
    }

    /**
     * Same two-column layout as bStoreTitleList but builds MainPointData. Seque is not set here;
     * pointData reads it from index 2 of the same model's rows.
     */
    public static List<MainPointData> bStoreTitleList1(ArrayList<ArrayList<String>> datas) {
        List<MainPointData> items = new ArrayList<MainPointData>();
        MainPointData sliderData;
        for (List<String> data : datas) {
            sliderData = new MainPointData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));

            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: id, name and date.
     */
    public static List<SubTitle> subTitles(ArrayList<ArrayList<String>> datas) {
        List<SubTitle> items = new ArrayList<SubTitle>();
        SubTitle sliderData;
        for (List<String> data : datas) {
            sliderData = new SubTitle();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setDate(data.get(2));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Twelve columns per row: rank number, name, city and photo, then three title/count pairs at
     * indices 4 to 9, then customer id at 10 and the friendship control flag at 11. A row of
     * eleven values throws at get(11) once the first eleven setters have run.
     */
    public static List<MajorData> majorData(ArrayList<ArrayList<String>> datas) {
        List<MajorData> items = new ArrayList<MajorData>();
        MajorData majorData;
        for (List<String> data : datas) {
            majorData = new MajorData();
            majorData.setRankNumber(data.get(0));
            majorData.setName(data.get(1));
            majorData.setCity(data.get(2));
            majorData.setPhoto(data.get(3));
            majorData.setTitle1(data.get(4));
            majorData.setCount1(data.get(5));
            majorData.setTitle2(data.get(6));
            majorData.setCount2(data.get(7));
            majorData.setTitle3(data.get(8));
            majorData.setCount3(data.get(9));
            majorData.setCustomerId(data.get(10));
            majorData.setFriendShipControl(data.get(11));
            items.add(majorData);
        }

        return items;
    }


    /**
     * Eight columns per row: id, name, yayinevi, image, then two title/count pairs at indices 4 to
     * 7.
     */
    public static List<EkatologData> ekatologDataList(ArrayList<ArrayList<String>> datas) {
        List<EkatologData> items = new ArrayList<EkatologData>();
        EkatologData ekatologData;
        for (List<String> data : datas) {
            ekatologData = new EkatologData();
            ekatologData.setId(data.get(0));
            ekatologData.setName(data.get(1));
            ekatologData.setYayinevi(data.get(2));
            ekatologData.setImage(data.get(3));
            ekatologData.setTitle1(data.get(4));
            ekatologData.setCount1(data.get(5));
            ekatologData.setTitle2(data.get(6));
            ekatologData.setCount2(data.get(7));
            items.add(ekatologData);
        }

        return items;
    }


    /**
     * Unlike sliderList, reads both image and data, so each row needs at least two values; a
     * one-value row that sliderList accepts throws here.
     */
    public static List<SliderData> ekatologSliderList(ArrayList<ArrayList<String>> datas) {
        List<SliderData> items = new ArrayList<SliderData>();
        SliderData sliderData;
        for (List<String> data : datas) {
            sliderData = new SliderData();
            sliderData.setImage(data.get(0));
            sliderData.setData(data.get(1));
            items.add(sliderData);
        }

        return items;
    }

    /**
     * Five columns per row: id, name, image, price and sales type. The price is stored as a string
     * without parsing.
     */
    public static List<BasketProductDetail> basketList(ArrayList<ArrayList<String>> datas) {
        List<BasketProductDetail> items = new ArrayList<BasketProductDetail>();
        BasketProductDetail sliderData;
        for (List<String> data : datas) {
            sliderData = new BasketProductDetail();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setImage(data.get(2));
            sliderData.setPrice(data.get(3));
            sliderData.setSalesType(data.get(4));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Eight columns per row: id, name, city, address, phone, email, then latitude and longitude at
     * 6 and 7. Coordinates stay strings, so a malformed number is only noticed by whatever code
     * parses them later.
     */
    public static List<ContactData> contactList(ArrayList<ArrayList<String>> datas) {
        List<ContactData> items = new ArrayList<ContactData>();
        ContactData sliderData;
        for (List<String> data : datas) {
            sliderData = new ContactData();

            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setCity(data.get(2));
            sliderData.setAdres(data.get(3));
            sliderData.setPhone(data.get(4));
            sliderData.setEmail(data.get(5));
            sliderData.setLat(data.get(6));
            sliderData.setLng(data.get(7));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: type, name and method.
     */
    public static List<PaymentData> paymentData(ArrayList<ArrayList<String>> datas) {
        List<PaymentData> items = new ArrayList<PaymentData>();
        PaymentData paymentData;
        for (List<String> data : datas) {
            paymentData = new PaymentData();

            paymentData.setType(data.get(0));
            paymentData.setName(data.get(1));
            paymentData.setMethot(data.get(2));
            items.add(paymentData);
        }

        return items;
    }


    /**
     * Eight columns per row: id, name, full address, city, sub-city, explanation, then latitude
     * and longitude as strings at 6 and 7.
     */
    public static List<AddresData> addressDataList(ArrayList<ArrayList<String>> datas) {
        List<AddresData> items = new ArrayList<AddresData>();
        AddresData addresData;
        for (List<String> data : datas) {
            addresData = new AddresData();

            addresData.setAddressId(data.get(0));
            addresData.setAddressName(data.get(1));
            addresData.setAddressFull(data.get(2));
            addresData.setAddressCity(data.get(3));
            addresData.setAddressSubCity(data.get(4));
            addresData.setAdressExp(data.get(5));
            addresData.setLatitude(data.get(6));
            addresData.setLongitude(data.get(7));


            items.add(addresData);
        }

        return items;
    }


    /**
     * Five columns per row. The id is parsed to an int: "42" becomes 42, but "", " 42" or "4a"
     * throws NumberFormatException, which aborts the whole list rather than skipping one row.
     * Username, photo, value and blocked date stay strings.
     */
    public static List<BlockedUser> bindBlockedUserList(ArrayList<ArrayList<String>> datas) {
        List<BlockedUser> items = new ArrayList<BlockedUser>();
        BlockedUser data;
        for (List<String> element : datas) {
            data = new BlockedUser();

            data.setId(Integer.parseInt(element.get(0)));
            data.setUsername(element.get(1));
            data.setPhoto(element.get(2));
            data.setValue(element.get(3));
            data.setBlockedDate(element.get(4));
            items.add(data);
        }

        return items;
    }


    /**
     * Four columns per row: type, date, text and id, with the id last rather than first as in most
     * other binders.
     */
    public static List<ChatMessage> bindChatMessageItems(ArrayList<ArrayList<String>> datas) {
        List<ChatMessage> items = new ArrayList<ChatMessage>();
        ChatMessage data;
        for (List<String> element : datas) {
            data = new ChatMessage();
            // Logs the type value of each row before binding it, so a list of n messages writes n
            // log lines.
            Logger.L("Binding: " + element.get(0));
            data.setType(element.get(0));
            data.setDate(element.get(1));
            data.setText(element.get(2));
            data.setId(element.get(3));
            items.add(data);
        }

        return items;
    }


    /**
     * Five columns per row. Both the request id at index 0 and the user id at index 1 go through
     * Integer.parseInt, so either being non-numeric throws NumberFormatException; username, status
     * text and photo stay strings.
     */
    public static List<FriendRequest> bindFriendRequestList(ArrayList<ArrayList<String>> datas) {
        List<FriendRequest> items = new ArrayList<FriendRequest>();
        FriendRequest data;
        for (List<String> element : datas) {
            data = new FriendRequest();

            data.setId(Integer.parseInt(element.get(0)));
            data.setUserId(Integer.parseInt(element.get(1)));
            data.setUsername(element.get(2));
            data.setStatusText(element.get(3));
            data.setPhoto(element.get(4));

            items.add(data);
        }

        return items;
    }


    /**
     * Eight string columns per row: user id, username, city, photo, chat message count, blocked
     * user status, profile status and chat status.
     */
    public static List<Friend> bindFriendList(ArrayList<ArrayList<String>> datas) {
        List<Friend> items = new ArrayList<Friend>();
        Friend data;
        for (List<String> element : datas) {
            data = new Friend();

            data.setmUserId(element.get(0));
            data.setmUsername(element.get(1));
            data.setmCity(element.get(2));
            data.setmPhoto(element.get(3));
            data.setChatMessageCount(element.get(4));
            data.setBlockedUserStatus(element.get(5));
            data.setProfileStatus(element.get(6));
            data.setChatStatus(element.get(7));

            items.add(data);
        }

        return items;
    }


    /**
     * Seven columns per row: name, image, type, badge, profile segment, toggle and seque, all kept
     * as strings. bindFriendshipSettingsList reads a row of the same shape but parses three of
     * these columns.
     */
    public static List<FriendSettingData> bindFriendsSettingsDataList(ArrayList<ArrayList<String>> datas) {
        List<FriendSettingData> items = new ArrayList<FriendSettingData>();
        FriendSettingData data;
        for (List<String> element : datas) {
            data = new FriendSettingData();

            data.setName(element.get(0));
            data.setImage(element.get(1));
            data.setType(element.get(2));
            data.setBadge(element.get(3));
            data.setProfilSegment(element.get(4));
            data.setToogle(element.get(5));
            data.setSeque(element.get(6));
            items.add(data);
        }

        return items;
    }


    /**
     * Parses type (index 2), badge value (3) and toggle value (5) as ints. For example, the row
     * [name, image, "1", "0", "seg", "1", "next"] gives type 1, badge 0, segment "seg", toggle 1
     * and segue "next"; a blank badge column throws NumberFormatException.
     */
    public static List<FriendshipSettings> bindFriendshipSettingsList(ArrayList<ArrayList<String>> datas) {
        List<FriendshipSettings> items = new ArrayList<FriendshipSettings>();
        FriendshipSettings data;
        for (List<String> element : datas) {
            data = new FriendshipSettings();

            data.setName(element.get(0));
            data.setImage(element.get(1));
            data.setType(Integer.parseInt(element.get(2)));
            data.setBadgeValue(Integer.parseInt(element.get(3)));
            data.setSegmentValue(element.get(4));
            data.setToggleValue(Integer.parseInt(element.get(5)));
            data.setSegue(element.get(6));
            items.add(data);
        }

        return items;


    }


    /**
     * Five columns per row; the id at index 0 and the badge count at index 4 are parsed as ints.
     * The name, last message and photo between them stay strings.
     */
    public static List<ChatFriend> bindChatFriendList(ArrayList<ArrayList<String>> datas) {
        List<ChatFriend> items = new ArrayList<ChatFriend>();
        ChatFriend data;
        for (List<String> element : datas) {
            data = new ChatFriend();

            data.setId(Integer.parseInt(element.get(0)));
            data.setName(element.get(1));
            data.setLastMessage(element.get(2));
            data.setPhoto(element.get(3));
            data.setBadgeCount(Integer.parseInt(element.get(4)));

            items.add(data);
        }

        return items;
    }


    /**
     * Six columns per row: id, parsed as an int, then name, details, photo, gender and city.
     */
    public static List<NewChatFriend> bindNewChatFriendList(ArrayList<ArrayList<String>> datas) {
        List<NewChatFriend> items = new ArrayList<NewChatFriend>();
        NewChatFriend data;
        for (List<String> element : datas) {
            data = new NewChatFriend();

            data.setId(Integer.parseInt(element.get(0)));
            data.setName(element.get(1));
            data.setDetails(element.get(2));
            data.setPhoto(element.get(3));
            data.setGender(element.get(4));
            data.setCity(element.get(5));

            items.add(data);
        }

        return items;
    }


    /**
     * Builds the same NewChatFriend model as bindNewChatFriendList from a shorter four-column row:
     * id, name, city and photo. City is read from index 2 here rather than 5, and details and
     * gender are left unset.
     */
    public static List<NewChatFriend> bindRandomChatFriendList(ArrayList<ArrayList<String>> datas) {
        List<NewChatFriend> items = new ArrayList<NewChatFriend>();
        NewChatFriend data;
        for (List<String> element : datas) {
            data = new NewChatFriend();

            data.setId(Integer.parseInt(element.get(0)));
            data.setName(element.get(1));
            data.setCity(element.get(2));
            data.setPhoto(element.get(3));

            items.add(data);
        }

        return items;
    }


    /**
     * Reads only the first four columns of the bindFriendList layout: user id, username, city and
     * photo. The count and status fields stay unset on each Friend.
     */
    public static List<Friend> bindSearchFriendList(ArrayList<ArrayList<String>> datas) {
        List<Friend> items = new ArrayList<Friend>();
        Friend data;
        for (List<String> element : datas) {
            data = new Friend();

            data.setmUserId(element.get(0));
            data.setmUsername(element.get(1));
            data.setmCity(element.get(2));
            data.setmPhoto(element.get(3));
            items.add(data);
        }

        return items;
    }


    /**
     * Unlike the other list binders, checks each row's length instead of indexing blindly, so it
     * never throws on short rows.
     */
    public static List<Content1> bindContent1List(ArrayList<ArrayList<String>> datas) {
        List<Content1> items = new ArrayList<>();
        Content1 data;
        for (List<String> element : datas) {
            // Only rows of exactly three values become Content1 objects, as day, M1 and M2. A row
            // of two or four values is skipped, not truncated or padded, so the result can be
            // shorter than the input; for example, rows of sizes 3, 4 and 3 yield two items.
            if (element.size() == 3) {
                data = new Content1();
                data.setDay(element.get(0));
                data.setM1(element.get(1));
                data.setM2(element.get(2));
                items.add(data);
            }

        }

        return items;
    }

    /**
     * Keeps only rows of exactly five values and skips the rest without error; the five columns
     * are I, current date, meetings control, day of week and selected date.
     */
    public static List<Content2> bindContent2List(ArrayList<ArrayList<String>> datas) {
        List<Content2> items = new ArrayList<>();
        Content2 data;
        for (List<String> element : datas) {
            if (element.size() == 5) {
                data = new Content2();
                data.setI(element.get(0));
                data.setCurrentDate(element.get(1));
                data.setMeetingsControl(element.get(2));
                data.setDayOfWeek(element.get(3));
                data.setSelectedDate(element.get(4));
                items.add(data);
            }

        }

        return items;
    }


    /**
     * Three columns per row; the id is parsed as an int, followed by title and icon strings.
     */
    public static List<MeetingType> bindMeetingTypeList(ArrayList<ArrayList<String>> datas) {
        List<MeetingType> items = new ArrayList<>();
        MeetingType meetingType;
        for (List<String> element : datas) {
            meetingType = new MeetingType();
            meetingType.setId(Integer.parseInt(element.get(0)));
            meetingType.setTitle(element.get(1));
            meetingType.setIcon(element.get(2));
            items.add(meetingType);
        }

        return items;
    }


    /**
     * Four columns per row: id, name, image and sub title.
     */
    public static List<GamesTitleData> bindGamesTitlesList(ArrayList<ArrayList<String>> datas) {
        List<GamesTitleData> items = new ArrayList<GamesTitleData>();
        GamesTitleData sliderData;
        for (List<String> data : datas) {
            sliderData = new GamesTitleData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setImage(data.get(2));
            sliderData.setSubTitle(data.get(3));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Four columns per row: id, name, image and description.
     */
    public static List<CallDuelloSubjectData> bindCallDuelloList(ArrayList<ArrayList<String>> datas) {
        List<CallDuelloSubjectData> items = new ArrayList<CallDuelloSubjectData>();
        CallDuelloSubjectData sliderData;
        for (List<String> data : datas) {
            sliderData = new CallDuelloSubjectData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setImage(data.get(2));
            sliderData.setDescription(data.get(3));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Eight columns per row: id, name, point, photo, number, point limit, message and color, all
     * stored as strings.
     */
    public static List<CallDuelloPersonData> callDuelloPersonLiST(ArrayList<ArrayList<String>> datas) {
        List<CallDuelloPersonData> items = new ArrayList<CallDuelloPersonData>();
        CallDuelloPersonData sliderData;

        for (List<String> data : datas) {
            sliderData = new CallDuelloPersonData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setPoint(data.get(2));
            sliderData.setPhoto(data.get(3));
            sliderData.setNumber(data.get(4));
            sliderData.setPointLimit(data.get(5));
            sliderData.setMessage(data.get(6));
            sliderData.setColor(data.get(7));


            items.add(sliderData);
        }

        return items;
    }


    /**
     * Needs sixteen values per row. After the duel id come the sender fields (id, name, point,
     * photo) at 1 to 4 and the receiver fields in the same order at 5 to 8. Then come explanation,
     * status, color, subject title, subject id, point and time text at 9 to 15.
     */
    public static List<DuelloRequestData> callDuelloRequestLiST(ArrayList<ArrayList<String>> datas) {
        List<DuelloRequestData> items = new ArrayList<DuelloRequestData>();
        DuelloRequestData sliderData;

        for (List<String> data : datas) {
            sliderData = new DuelloRequestData();

            sliderData.setDuelloId(data.get(0));
            sliderData.setSenderId(data.get(1));
            sliderData.setSenderName(data.get(2));
            sliderData.setSenderPoint(data.get(3));
            sliderData.setSenderPhoto(data.get(4));
            sliderData.setReceiverId(data.get(5));
            sliderData.setReceiverName(data.get(6));
            sliderData.setReceiverPoint(data.get(7));
            sliderData.setReceiverPhoto(data.get(8));
            sliderData.setDuelExplanation(data.get(9));
            sliderData.setStatus(data.get(10));
            sliderData.setColor(data.get(11));
            sliderData.setSubjectTitle(data.get(12));
            sliderData.setSubjectId(data.get(13));
            sliderData.setPoint(data.get(14));
            sliderData.setTimeText(data.get(15));

            items.add(sliderData);
        }

        return items;
    }

    /**
     * Five columns per row: id, title, badge, datalist and type. The datalist at index 3 is stored
     * as a single string, not split into a list here.
     */
    public static List<ExamData> callExamRequestLiST(ArrayList<ArrayList<String>> datas) {
        List<ExamData> items = new ArrayList<ExamData>();
        ExamData sliderData;

        for (List<String> data : datas) {
            sliderData = new ExamData();

            sliderData.setId(data.get(0));
            sliderData.setTitle(data.get(1));
            sliderData.setBadge(data.get(2));
            sliderData.setDatalist(data.get(3));
            sliderData.setType(data.get(4));


            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: id, answer text, and the correct status stored as a string, not a
     * boolean.
     */
    public static List<AnswerOptionData> optionData(ArrayList<ArrayList<String>> datas) {
        List<AnswerOptionData> items = new ArrayList<AnswerOptionData>();
        AnswerOptionData sliderData;

        for (List<String> data : datas) {
            sliderData = new AnswerOptionData();
            sliderData.setId(data.get(0));
            sliderData.setText(data.get(1));
            sliderData.setCorrectStatus(data.get(2));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: id, name and seque. Unlike bStoreTitleList1, which builds the same
     * model from two columns, this one also sets seque.
     */
    public static List<MainPointData> pointData(ArrayList<ArrayList<String>> datas) {
        List<MainPointData> items = new ArrayList<MainPointData>();
        MainPointData sliderData;

        for (List<String> data : datas) {
            sliderData = new MainPointData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setSeque(data.get(2));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Two columns per row, title and detail.
     */
    public static List<PracticalSolutionsData> bindPracticalDataList(ArrayList<ArrayList<String>> datas) {
        List<PracticalSolutionsData> items = new ArrayList<PracticalSolutionsData>();
        PracticalSolutionsData sliderData;

        for (List<String> data : datas) {
            sliderData = new PracticalSolutionsData();
            sliderData.setTitle(data.get(0));
            sliderData.setDetail(data.get(1));

            items.add(sliderData);
        }

        return items;
    }


    /**
     * Five columns per row: id, then point at index 1 before name at index 2, then date and image.
     */
    public static List<PointHistoryData> bindPointDataList(ArrayList<ArrayList<String>> datas) {
        List<PointHistoryData> items = new ArrayList<PointHistoryData>();
        PointHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new PointHistoryData();

            sliderData.setId(data.get(0));
            sliderData.setPoint(data.get(1));
            sliderData.setName(data.get(2));
            sliderData.setDate(data.get(3));
            sliderData.setImage(data.get(4));

            items.add(sliderData);
        }

        return items;
    }


    /**
     * Six columns per row: id, date, order id, total, status and order detail. The detail at index
     * 5 is kept as one string.
     */
    public static List<OrderHistoryData> bindOrderHistoryDataList(ArrayList<ArrayList<String>> datas) {
        List<OrderHistoryData> items = new ArrayList<OrderHistoryData>();
        OrderHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new OrderHistoryData();
            sliderData.setId(data.get(0));
            sliderData.setDate(data.get(1));
            sliderData.setOrderId(data.get(2));
            sliderData.setTotol(data.get(3));
            sliderData.setStatus(data.get(4));
            sliderData.setOrderDetail(data.get(5));

            items.add(sliderData);
        }

        return items;
    }


    /**
     * Five columns per row: id, date, message, status and text.
     */
    public static List<FillHistoryData> bindFillHistoryDataList(ArrayList<ArrayList<String>> datas) {
        List<FillHistoryData> items = new ArrayList<FillHistoryData>();
        FillHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new FillHistoryData();

            sliderData.setId(data.get(0));
            sliderData.setDate(data.get(1));
            sliderData.setMessage(data.get(2));
            sliderData.setStatus(data.get(3));
            sliderData.setText(data.get(4));

            items.add(sliderData);
        }

        return items;
    }


    /**
     * Five columns per row: id, title, detail, date and activation status.
     */
    public static List<PromotionItem> bindPromotionDataList(ArrayList<ArrayList<String>> datas) {
        List<PromotionItem> items = new ArrayList<PromotionItem>();
        PromotionItem sliderData;

        for (List<String> data : datas) {
            sliderData = new PromotionItem();
            sliderData.setId(data.get(0));
            sliderData.setTitle(data.get(1));
            sliderData.setDetail(data.get(2));
            sliderData.setDate(data.get(3));
            sliderData.setActivation_status(data.get(4));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Ten columns per row: duel id, title, detail and background color, then sender id, name and
     * photo at 4 to 6 and receiver id, name and photo at 7 to 9.
     */
    public static List<DuelloHistoryData> bindDuelloHistoryDataList(ArrayList<ArrayList<String>> datas) {
        List<DuelloHistoryData> items = new ArrayList<DuelloHistoryData>();
        DuelloHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new DuelloHistoryData();
            sliderData.setDuelloId(data.get(0));
            sliderData.setDuelloTitle(data.get(1));
            sliderData.setDuelloDetail(data.get(2));
            sliderData.setBackgroundColor(data.get(3));
            sliderData.setSenderId(data.get(4));
            sliderData.setSenderName(data.get(5));
            sliderData.setSenderPhoto(data.get(6));
            sliderData.setReceiverId(data.get(7));
            sliderData.setReceiverName(data.get(8));
            sliderData.setReceiverPhoto(data.get(9));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Three columns per row: a name followed by two value strings at indices 1 and 2.
     */
    public static List<DuelloHistoryDetailData> bindDuelloHistoryDetailDataList(ArrayList<ArrayList<String>> datas) {
        List<DuelloHistoryDetailData> items = new ArrayList<DuelloHistoryDetailData>();
        DuelloHistoryDetailData sliderData;

        for (List<String> data : datas) {
            sliderData = new DuelloHistoryDetailData();
            sliderData.setName(data.get(0));
            sliderData.setValues1(data.get(1));
            sliderData.setValues2(data.get(2));
            items.add(sliderData);
        }

        return items;
    }


    /**
     * Ten columns per row: request title, then period name and date, then point target title,
     * value and status image at 3 to 5, then certificate title, name and status image at 6 to 8,
     * and finally the overall status at 9.
     */
    public static List<TargetHistoryData> targetList(ArrayList<ArrayList<String>> datas) {
        List<TargetHistoryData> items = new ArrayList<TargetHistoryData>();
        TargetHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new TargetHistoryData();

            sliderData.setRequest_title(data.get(0));
            sliderData.setReqeust_period_name(data.get(1));
            sliderData.setReqeust_period_date(data.get(2));
            sliderData.setRequest_target_point_title(data.get(3));
            sliderData.setRequest_target_point_value(data.get(4));
            sliderData.setRequest_target_point_status_image(data.get(5));
            sliderData.setRequest_target_cert_title(data.get(6));
            sliderData.setRequest_target_cert_name(data.get(7));
            sliderData.setRequest_target_cert_status_image(data.get(8));
            sliderData.setRequest_target_status(data.get(9));


            items.add(sliderData);
        }

        return items;
    }


    /**
     * Five columns per row: id, name, level, point and image, the same order as the first five
     * columns of bindBookList, with all values kept as strings.
     */
    public static List<OfferHistoryData> offerHistoryList(ArrayList<ArrayList<String>> datas) {
        List<OfferHistoryData> items = new ArrayList<OfferHistoryData>();
        OfferHistoryData sliderData;

        for (List<String> data : datas) {
            sliderData = new OfferHistoryData();
            sliderData.setId(data.get(0));
            sliderData.setName(data.get(1));
            sliderData.setLevel(data.get(2));
            sliderData.setPoint(data.get(3));
            sliderData.setImage(data.get(4));

            items.add(sliderData);
        }

        return items;
    }


}
