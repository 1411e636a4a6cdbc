/*
 * Checkout screen where the user picks a delivery address and a payment method, optionally enters
 * a card or applies points, and submits the order. initScreen reads the total and related extras,
 * wires the views, and starts three asynchronous Retrofit calls whose callbacks fill shared
 * fields: payment options, saved addresses and the usable point amount. Selecting a payment row
 * sets paymentControl and may reveal the card form or open UsePointDialog, whose callback sets
 * useMoneyPoint. The confirm button validates these fields, and sendOrderCCRequest posts them
 * Base64-encoded and routes to the success screen or to OnlinePayActivity.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCard;
import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.PaymentAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.AddresData;
import tr.brirovex.bilgepuan.manager.api.model.OnlyInfoAddress;
import tr.brirovex.bilgepuan.manager.api.model.PaymentData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetAddressResponse;
import tr.brirovex.bilgepuan.manager.api.response.PaymentResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendOrderResponse;
import tr.brirovex.bilgepuan.manager.api.response.UsePointResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Splitter;

public class PaymentType extends BaseActivity {

    private static final String EXTRA_TOTOL = "extra.Total";
    private static final String EXTRA_TOTOL_COUNT = "extra.Total.Count";
    private static final String EXTRA_VALUES = "extra.Values";
    /**
     * Address fields are filled by the picker callback; adresId and paymentControl stay null until
     * the user picks, which the confirm button checks.
     */
    String adresId, adresFullName, adresDetail, adresCity, adresSubCity, paymentControl;
    @BindView(R.id.layBack) LinearLayout layBack;
    /**
     * Index of the last picked address, with -1 meaning none yet; setListenersEducation uses it to
     * open the picker at that row.
     */
    private int currentPosition = -1;
    @BindView(R.id.layEdit) LinearLayout layEdit;
    @BindView(R.id.laySec) LinearLayout laySec;
    @BindView(R.id.layCredi) LinearLayout layCredi;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvTotol) TextView tvTotol;
    @BindView(R.id.btnOnay) Button btnOnay;
    @BindView(R.id.tvAdress) TextView tvAdress;
    private ArrayAdapter<String> dataAdapterForIller;
    /**
     * Raw intent extras: total is sent as amount and totolCount as order_number, and total plus
     * values make up the header text.
     */
    String total, totolCount, values;
    private List<PaymentData> MyBookData;
    @BindView(R.id.rvBasket) RecyclerView rvBook;

    @BindView(R.id.creditCardForm) CreditCardForm creditCardForm;
    private CreditCard mSelectedCard;
    private User mUser;
    @BindView(R.id.tvUse) TextView tvUse;
    @BindView(R.id.checkbox) CheckBox checkbox;
    @BindView(R.id.picker_ui_view) PickerUI mPickerUI;
    @BindView(R.id.tvContractButton) TextView tvContractButton;

    /**
     * Picker labels, null until the first non-empty address reply; a picked position also indexes
     * addresData, so both lists must line up.
     */
    ArrayList<String> mylistEducation;
    private List<OnlyInfoAddress> onlyInfoAddresses;
    private List<AddresData> addresData;
    private PaymentAdapter mMainBookListAdapter;

    public static void start(Context context, String total ,String values,String totolCount) {
        Intent intent = new Intent(context, PaymentType.class);
        intent.putExtra(EXTRA_TOTOL, total);
        intent.putExtra(EXTRA_VALUES, values);
        intent.putExtra(EXTRA_TOTOL_COUNT, totolCount);
        context.startActivity(intent);
    }

    /**
     * Runs on each resume, so returning from AddressActivity refetches payment options and
     * addresses.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        GetBookRequest();
        GetMyAdressList();
    }
    @Override
    public void initScreen() {
       mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        total = getIntent().getStringExtra(EXTRA_TOTOL);
        values = getIntent().getStringExtra(EXTRA_VALUES);
        totolCount = getIntent().getStringExtra(EXTRA_TOTOL_COUNT);
        tvTotol.setText(total + " " + values);
        // The card form stays hidden until a card-type payment row is chosen.
        layCredi.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.totol));
        creditCardForm.setOnCardValidCallback(new CardValidCallback() {
            @Override
            public void cardValid(CreditCard card) {
                Logger.L("Card is valid");
                mSelectedCard = card;
            }
        });
        tvContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalesContractActivity.start(getContext());
            }
        });
        tvUse.setText("");
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnOnay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: address, then payment type, then for type "2" a valid card
                // and the contract checkbox; every other type submits directly.
                if(adresId == null)
                    Toastfy.m(getContext(), getString(R.string.addreserror1));
                else if(paymentControl == null)
                    Toastfy.m(getContext(), getString(R.string.addreserror2));
                else if(paymentControl.contentEquals("2")){
                    if(mSelectedCard == null)
                        Toastfy.m(getContext(), getString(R.string.addreserror3));
                    else if(!checkbox.isChecked())
                        Toastfy.m(getContext(), getString(R.string.addreserror4));
                    else sendOrderCCRequest();
                }else sendOrderCCRequest();
            }
        });
        layEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressActivity.start(getContext());
            }
        });
        laySec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings and the slide-open come first, then the items are cleared and reset
                // from mylistEducation, then styling and the click listener are applied.
                setListenersEducation();
                mPickerUI.setItems(getContext(), null);
                mPickerUI.setItems(getContext(), mylistEducation);
                mPickerUI.setColorTextCenter(R.color.colorBlack);
                mPickerUI.setColorTextNoCenter(R.color.colorMainTransparentLight);
                mPickerUI.setBackgroundColorPanel(R.drawable.back_normal_blues);
                mPickerUI.setLinesColor(R.color.colorBlack);
                mPickerUI.setItemsClickables(false);
                mPickerUI.setAutoDismiss(false);
                mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
                    @Override
                    public void onItemClickPickerUI(int which, int position, String valueResult) {
                        // Remembering the position makes later openings start at this row;
                        // setListenersEducation then reapplies settings and slides again at that
                        // position.
                        currentPosition = position;
                        setListenersEducation();
                        tvAdress.setText(valueResult);
                        // The picker position indexes addresData directly, so address fields come
                        // from the same row as the label shown.
                        adresId = addresData.get(position).getAddressId();
                        adresFullName = addresData.get(position).getAddressFull();
                        adresCity = addresData.get(position).getAddressCity();
                        adresSubCity = addresData.get(position).getAddressSubCity();
                        adresDetail = addresData.get(position).getAdressExp();
                    }
                });
            }
        });
        // Lists are created before the adapter and requests because the callbacks clear and refill
        // them in place, and the adapter holds the MyBookData reference.
        MyBookData = new ArrayList<>();
        onlyInfoAddresses = new ArrayList<>();
        addresData = new ArrayList<>();
        mMainBookListAdapter = new PaymentAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        GetBookRequest();
        GetMyAdressList();
        // canUsePoint stays null until this reply arrives, so the points dialog shows null if that
        // row is picked first.
        getCanUsePoint();
        creditCardForm.setOnCardValidCallback(new CardValidCallback() {
            @Override
            public void cardValid(CreditCard card) {
                Logger.L("Card is valid");
                mSelectedCard = card;
            }
        });
        // One dialog is built here and reused each time the points payment row is selected.
        ans1= new UsePointDialog(getContext());
        ans1.setCallback(mPointCallback);
    }

    /**
     * Does nothing without a stored user or app instance; a reply with a body stores part1 as
     * canUsePoint, while failures are only logged.
     */
    private void getCanUsePoint() {
        if (mUser != null) {
            String member_id = mUser.getIdInBase64();
            String deger1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String deger2 = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createUsePointRequest(member_id, deger1, deger2)
                        .enqueue(new retrofit2.Callback<UsePointResponse>() {
                            @Override
                            public void onResponse(Call<UsePointResponse> call, Response<UsePointResponse> response) {
                                if (response.body() != null)
                                    canUsePoint = response.body().getPart1();
                            }

                            @Override
                            public void onFailure(Call<UsePointResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Points amount sent with the order: set by the points dialog and reset to null when the card
     * row or another type's row is picked.
     */
    String useMoneyPoint = null;
    String canUsePoint = null;
    UsePointDialog ans1 = null;
    /**
     * Expects mUser, adresId and paymentControl to be set; the confirm button guards the last two
     * before calling here.
     */
    private void sendOrderCCRequest() {
        String member_id = mUser.getIdInBase64();
        String order_number = Base64.encode(totolCount);
        String amount = Base64.encode(total);
        // For type "2" the six comma-joined card fields end with the number's last four
        // characters, so a 16-digit number contributes characters 12 to 15 again.
        String cc_number = "";
        if(paymentControl.contentEquals("2")){
            // number,month,year,cvc,type,last four digits; Base64-encoded six times
            cc_number = "" +mSelectedCard.getCardNumber();
            cc_number = cc_number + ",";
            cc_number = cc_number + mSelectedCard.getExpMonth() + ",";
            cc_number = cc_number + mSelectedCard.getExpYear() + ",";
            cc_number = cc_number + mSelectedCard.getSecurityCode() + ",";
            cc_number = cc_number + mSelectedCard.getCardType().name + ",";
            cc_number = cc_number + mSelectedCard.getCardNumber().substring(mSelectedCard.getCardNumber().length() - 4);
            cc_number = Base64.encode(cc_number);
            cc_number = Base64.encode(cc_number);
            cc_number = Base64.encode(cc_number);
            cc_number = Base64.encode(cc_number);
            cc_number = Base64.encode(cc_number);
            cc_number = Base64.encode(cc_number);
        }else cc_number = Base64.encode("");
        String adres_id = Base64.encode(adresId);
        String payment_type = Base64.encode(paymentControl);
        String point = Base64.encode(useMoneyPoint);
        String deger1 = Base64.encode(SplashScreenActivity.DEFAULT);
        String deger2 = Base64.encode("A");
        if (getApp() != null) {
            getApp().getApiEndpoint().createSendOrderRequest(member_id, order_number, amount, cc_number, adres_id, payment_type,point,deger1,deger2)
                    .enqueue(new retrofit2.Callback<SendOrderResponse>() {
                        @Override
                        public void onResponse(Call<SendOrderResponse> call, Response<SendOrderResponse> response) {
                            // A missing body and a network failure both show the same short toast.
                            if (response.body() == null) {
                                Toastfy.m(getContext(), "3");
                                return;
                            }
                            // On OK, an empty part5 opens the success screen with the first split
                            // element of part2; otherwise part5 becomes OnlinePayActivity's
                            // encoded HTML and part2 its success message.
                            if (response.body().getPart1().contentEquals("OK")) {
                                if(response.body().getPart5().contentEquals(""))
                                    SuccessPayActivity.start(getContext(), Splitter.splitLineObject(response.body().getPart2()).get(0));
                                else{
                                    Intent intent = new Intent(getContext(), OnlinePayActivity.class);
                                    intent.putExtra(OnlinePayActivity.EXTRA_HTML, response.body().getPart5());
                                    intent.putExtra(OnlinePayActivity.EXTRA_SUCCESS_MESSAGE, response.body().getPart2());
                                    startActivity(intent);
                                }
                            }else
                                Toastfy.m(getContext(), response.body().getPart2());
                        }
                        @Override
                        public void onFailure(Call<SendOrderResponse> call, Throwable t) {
                            Logger.L("Fail: " + t.getMessage());
                            Toastfy.m(getContext(), "3");
                        }
                    });
        }
    }


    /**
     * Rebuilds the picker settings from the current mylistEducation with auto-dismiss and
     * clickable items, then slides it open, at currentPosition when a row was picked before.
     */
    private void setListenersEducation(){
        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(mylistEducation)
                .withAutoDismiss(true)
                .withItemsClickables(true)
                .withUseBlur(false)
                .build();
        mPickerUI.setSettings(pickerUISettings);
        if (currentPosition == -1) {
            mPickerUI.slide();
        } else {
            mPickerUI.slide(currentPosition);
        }
    }

    private void GetMyAdressList() {
        if (mUser != null) {
            String member_id = mUser.getIdInBase64();
            String deger1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String deger2 = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createGetAddressRequest(member_id, deger1, deger2)
                        .enqueue(new retrofit2.Callback<GetAddressResponse>() {
                            @Override
                            public void onResponse(Call<GetAddressResponse> call, Response<GetAddressResponse> response) {
                                // Only a non-empty part1 is parsed; an empty reply leaves the
                                // previous labels and addresData untouched.
                                if (response.body() != null && !response.body().getPart1().contentEquals("")) {
                                    String data = response.body().getPart1();
                                    addresData.clear();
                                    addresData.addAll(response.body().getAddressList());

                                    // Records in part1 are separated by [##] and fields by [#];
                                    // fields 1, 4 and 3 build the label, so "1[#]Main St
                                    // 5[#]x[#]Izmir[#]Konak" becomes "Main St 5 (Konak / Izmir )".
                                    mylistEducation = new ArrayList<String>();
                                    String[] temp, temp1;
                                    String delimiter = "\\[##]";
                                    String delimiter1 = "\\[#]";
                                    temp = data.split(delimiter);
                                    for (int i = 0; i < temp.length; i++) {
                                        temp1 = temp[i].split(delimiter1);
                                        String adres = temp1[1];
                                        String ilce = temp1[4];
                                        String il = temp1[3];
                                        mylistEducation.add(adres + " (" + ilce + " / " + il + " )");
                                    }
                                }
                            }
                            @Override
                            public void onFailure(Call<GetAddressResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Sends the total as amount, then replaces MyBookData in place with the returned payment
     * options and refreshes the adapter; empty bodies and failures leave the list unchanged.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String member_id = mUser.getIdInBase64();
            String amount = Base64.encode(total);
            String deger1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String deger2 = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createPaymmentRequest(member_id, amount,deger1,deger2)
                        .enqueue(new retrofit2.Callback<PaymentResponse>() {
                            @Override
                            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                                if (response.body() == null)
                                    return;
                                response.body().getPart1();
                                MyBookData.clear();
                                MyBookData.addAll(response.body().getPaymentList());
                                mMainBookListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                            }
                        });
            }
        }
    }


    /**
     * With methot "0" on type "2" or "4", only paymentControl changes and the form visibility and
     * points keep their earlier state.
     */
    private PaymentAdapter.Callback mCallback = new PaymentAdapter.Callback() {
        @Override
        public void onRowSelected(PaymentData paymentData) {
            paymentControl = paymentData.getType();
            // Type "2" shows the card form and clears points; type "4" hides the form and opens
            // the points dialog with canUsePoint and total; any other type hides the form and
            // clears points.
            if(paymentData.getType().contentEquals("2")) {
                if(!paymentData.getMethot().contentEquals("0")) {
                    layCredi.setVisibility(View.VISIBLE);
                    useMoneyPoint = null;
                }
            }else if(paymentData.getType().contentEquals("4")) {
                if(!paymentData.getMethot().contentEquals("0")) {
                    useMoneyPoint = null;
                    ans1.setDescription(canUsePoint);
                    ans1.setDescription1(total);
                    layCredi.setVisibility(View.GONE);
                    ans1.show();
                }
            } else {
                useMoneyPoint = null;
                layCredi.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Stores the dialog's result as the points sent with the order and shows it after the
     * R.string.sepet_puan1 prefix.
     */
    private UsePointDialog.Callback mPointCallback = new UsePointDialog.Callback() {
        @Override
        public void onStart(String result) {
            useMoneyPoint = result;
            tvUse.setText(getResources().getString(R.string.sepet_puan1) + result);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_type;
    }

}
