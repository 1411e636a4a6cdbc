package tr.brirovex.bilgepuan.manager.api.model;

/**
 * Holds one update prompt as five strings: a message, a button title, an update link, an action
 * type and a close flag. Nothing here checks the link or limits the action type to known values.
 */
public class UpdateDetail {
    private String mMessage;
    private String mButtonTitle;
    private String mUpdateLink;
    private String mActionType;
    /**
     * The close flag is a String rather than a boolean, so it is compared as text and nothing here
     * converts it.
     */
    private String mIsCanClose;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getButtonTitle() {
        return mButtonTitle;
    }

    public void setButtonTitle(String mButtonTitle) {
        this.mButtonTitle = mButtonTitle;
    }

    public String getUpdateLink() {
        return mUpdateLink;
    }

    public void setUpdateLink(String mUpdateLink) {
        this.mUpdateLink = mUpdateLink;
    }

    public String getActionType() {
        return mActionType;
    }

    public void setActionType(String mActionType) {
        this.mActionType = mActionType;
    }

    public String getIsCanClose() {
        return mIsCanClose;
    }

    public void setIsCanClose(String mIsCanClose) {
        this.mIsCanClose = mIsCanClose;
    }
}
