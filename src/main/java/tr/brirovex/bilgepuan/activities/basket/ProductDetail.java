/*
 * Shows one product's details and lets the user add it to the basket, reading the product id,
 * type, name and image URL from the launching intent. initScreen wires the views and then starts
 * two asynchronous Retrofit calls: one fills the titles, prices and HTML description, and the
 * other fetches the basket count that gates opening the basket. Adding a product sends the current
 * basketType and, on any response, reloads the count. onResume repeats both loads so the screen
 * reflects changes made elsewhere. Every request argument is Base64-encoded before it is sent.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetCartResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetProductDetail;
import tr.brirovex.bilgepuan.manager.api.response.SetCartCountResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class ProductDetail extends BaseActivity {
  @BindView(R.id.layBasket)
  LinearLayout layBasket;
  @BindView(R.id.layBack)
  LinearLayout layBack;
  private Picasso mPicasso;
  @BindView(R.id.imgProduct)
  ImageView imgProduct;
  @BindView(R.id.tvTitle1)
  TextView tvTitle1;
  @BindView(R.id.tvTitle2)
  TextView tvTitle2;
  @BindView(R.id.tvCost1)
  TextView tvCost1;
  @BindView(R.id.tvCost2)
  TextView tvCost2;
  @BindView(R.id.tvCount)
  TextView tvCount;
  @BindView(R.id.web)
  WebView web;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.layForBook)
  LinearLayout layForBook;
  @BindView(R.id.tvKirala)
  TextView tvKirala;
  @BindView(R.id.btnAdd)
  Button btnAdd;
  @BindView(R.id.tvSatinAl)
  TextView tvSatinAl;
  /**
   * Signed-in user read from preferences in initScreen; every request uses its Base64 id, so it
   * must be set before any request runs.
   */
  private User mUser;
  /**
   * basketType starts at "1"; initScreen sets it to "0" for non-book types, the two tabs switch it
   * between "1" and "2", and setProduct sends whichever value is current.
   */
  String id, type, image, name, basketType = "1";
  
  private static final String EXTRA_ID = "extra.Id";
  private static final String EXTRA_TYPE = "extra.Type";
  private static final String EXTRA_IMAGE = "extra.Image";
  private static final String EXTRA_NAME = "extra.Name";
  /**
   * totolCount holds the last basket count string from the server and stays null until the first
   * count response arrives.
   */
  String message, totolCount;
  
  /**
   * Entry point that callers use to open the screen; the four extras set here are the only source
   * of id, type, name and image in initScreen.
   */
  public static void start(Context context, String id, String type, String name, String image) {
    Intent intent = new Intent(context, ProductDetail.class);
    intent.putExtra(EXTRA_ID, id);
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_IMAGE, image);
    intent.putExtra(EXTRA_NAME, name);
    context.startActivity(intent);
  }
  
  @Override
  public void initScreen() {
    mUser = getPreferences().getUser();
    FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
    id = getIntent().getStringExtra(EXTRA_ID);
    type = getIntent().getStringExtra(EXTRA_TYPE);
    // Only type "1" shows layForBook; any other type hides it and sets basketType to "0".
    if (type.contentEquals("1")) {
      layForBook.setVisibility(View.VISIBLE);
    } else {
      layForBook.setVisibility(View.GONE);
      basketType = "0";
    }
    image = getIntent().getStringExtra(EXTRA_IMAGE);
    name = getIntent().getStringExtra(EXTRA_NAME);
    mPicasso = Picasso.with(getContext());
    mPicasso.load(image).into(imgProduct);
    tvName.setText(name);
    layBasket.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cart count may not have arrived yet
        if (totolCount == null || totolCount.contentEquals("0")) {
          Toastfy.m(getContext(), getString(R.string.basketerror));
        } else {
          BasketDetail.start(getContext(), totolCount);
        }
      }
    });
    tvSatinAl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Marks the buy tab as selected by swapping both tabs' backgrounds and text colours, then
        // selects basket type "1".
        tvSatinAl.setBackground(getResources().getDrawable(R.drawable.leftgray));
        tvKirala.setBackground(getResources().getDrawable(R.drawable.rightwhite));
        tvKirala.setTextColor(getResources().getColor(R.color.colorMainTransparent));
        tvSatinAl.setTextColor(getResources().getColor(R.color.colorWhite));
        basketType = "1";
      }
    });
    tvKirala.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Mirror of the buy tab: marks the rent tab as selected and selects basket type "2".
        tvKirala.setBackground(getResources().getDrawable(R.drawable.righttransperent));
        tvSatinAl.setBackground(getResources().getDrawable(R.drawable.leftwhite));
        tvSatinAl.setTextColor(getResources().getColor(R.color.colorMainTransparent));
        tvKirala.setTextColor(getResources().getColor(R.color.colorWhite));
        basketType = "2";
      }
    });
    layBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // Both loads start without waiting for each other; their callbacks can arrive in either order,
    // and each one only touches its own views.
    GetBookRequest();
    GetCountRequest();
    btnAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setProduct();
      }
    });
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    GetBookRequest();
    GetCountRequest();
  }
  
  private void GetCountRequest() {
    String part1 = mUser.getIdInBase64(), part2 = Base64.encode(SplashScreenActivity.DEFAULT),
      part3 = Base64.encode("A");
    getApp().getApiEndpoint()
      .createCartRequest(part1, part2, part3)
      .enqueue(new Callback<GetCartResponse>() {
        @Override public void onResponse(Call<GetCartResponse> call,
          Response<GetCartResponse> response) {
          // An empty body, as on an HTTP error status, leaves both the displayed count and
          // totolCount unchanged.
          if (response.body() == null) {
            return;
          }
          // getPart3 carries the count; the same string is shown and also kept for the basket
          // button's check.
          tvCount.setText(response.body().getPart3());
          totolCount = response.body().getPart3();
        }
        
        @Override public void onFailure(Call<GetCartResponse> call, Throwable t) {
          Logger.L("Fail: " + t.getMessage());
        }
      });
  }
  
  private void setProduct() {
    // Arguments, in order: the user id, the product id, a fixed "1", an empty string, the basket
    // type, the DEFAULT constant and "A", each Base64-encoded.
    String part1 = mUser.getIdInBase64(),
      part2 = Base64.encode(id),
      part3 = Base64.encode("1"),
      part4 = Base64.encode(""),
      part5 = Base64.encode(basketType),
      part6 = Base64.encode(SplashScreenActivity.DEFAULT),
      part7 = Base64.encode("A");
    getApp().getApiEndpoint()
      .createCartCountRequest(part1, part2, part3, part4, part5, part6, part7)
      .enqueue(new Callback<SetCartCountResponse>() {
        @Override public void onResponse(Call<SetCartCountResponse> call,
          Response<SetCartCountResponse> response) {
          // Refreshes the count on any HTTP response, including error statuses, because the body
          // is never examined.
          GetCountRequest();
        }
        
        @Override public void onFailure(Call<SetCartCountResponse> call, Throwable t) {
          Logger.L("Fail: " + t.getMessage());
          // Only this failure is shown to the user; the two load requests just log theirs.
          Toastfy.m(getContext(), getString(R.string.network_error));
        }
      });
  }
  
  private void GetBookRequest() {
    String part1 = mUser.getIdInBase64(), part2 = Base64.encode(id),
      part3 = Base64.encode(type), part4 = Base64.encode(SplashScreenActivity.DEFAULT),
      part5 = Base64.encode("A");
    getApp().getApiEndpoint()
      .createProductDetailRequest(part1, part2, part3, part4, part5)
      .enqueue(new Callback<GetProductDetail>() {
        @Override public void onResponse(Call<GetProductDetail> call,
          Response<GetProductDetail> response) {
          if (response.body() == null) {
            return;
          }
          tvTitle1.setText(response.body().getPart1());
          tvTitle2.setText(response.body().getPart2());
          tvCost1.setText(response.body().getPart3());
          tvCost2.setText(response.body().getPart4());
          // getPart5 is rendered as HTML with no base URL, so relative links or images in it do
          // not resolve against any server.
          web.loadDataWithBaseURL(null, response.body().getPart5(), "text/html", "UTF-8", null);
        }
        
        @Override public void onFailure(Call<GetProductDetail> call, Throwable t) {
          Logger.L("Fail: " + t.getMessage());
        }
      });
  }
  
  @Override public int getLayoutId() {
    return R.layout.activity_product_detail;
  }
}
