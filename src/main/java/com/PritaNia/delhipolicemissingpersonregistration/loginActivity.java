/*
 * Collects a name and ten-digit mobile number, creates a six-digit code on the device, and posts
 * all three to a server endpoint with Volley; the user then types the code back and, on a match,
 * moves to page1Activity and this screen closes. The two click handlers share state through
 * fields: generate fills str_loginName, str_loginMobileNumber and otpCode, and login re-reads the
 * inputs and compares the typed code with otpCode. Generating must therefore come before a login
 * can succeed, and each new generate replaces the stored code. Labels get a red asterisk from
 * small HTML font snippets.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class loginActivity extends AppCompatActivity {
    EditText loginName, loginMobileNumber, loginOTP;
    String str_loginName, str_loginMobileNumber, str_loginOTP;
    /**
     * The base comes from the "server" JVM system property when it is set, otherwise from the
     * built-in default, with the insert path appended once per activity instance.
     */
    String PATH_TO_LOGIN_INSERT=System.getProperty("server", "http://203.0.113.10:3131") + "/app/insertLoginData.php";
    Button generateOTP,login;
    ProgressBar progressBar;
    TextView nameTV, mobileNumberTV, otpTV;
    /**
     * Holds the last generated code and stays null until a generate press has passed both input
     * checks.
     */
    String otpCode;
    private String verificationCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_page);

        nameTV = findViewById(R.id.nameTV);
        mobileNumberTV = findViewById(R.id.mobileNumberTV);
        otpTV = findViewById(R.id.otpTV);
        progressBar=  findViewById(R.id.progressBar);
        // Hidden at start and shown only while a request or code check is in progress.
        progressBar.setVisibility(View.GONE);

        String mandatoryItem = getColoredSpanned("*", "#ba000d");
        String nameString = getColoredSpanned("Name", "#000000");
        String mobileNumberString = getColoredSpanned("Mobile Number", "#000000");
        String otpString = getColoredSpanned("OTP", "#000000");
        // Html.fromHtml turns the font tags into styled spans, so each label reads in black
        // followed by a red asterisk.
        nameTV.setText(Html.fromHtml(nameString + " "+mandatoryItem));
        mobileNumberTV.setText(Html.fromHtml(mobileNumberString +" "+mandatoryItem));
        otpTV.setText(Html.fromHtml(otpString +" "+mandatoryItem));

        getSupportActionBar().hide();

        loginName = findViewById(R.id.loginName);
        loginMobileNumber = findViewById(R.id.loginMobileNumber);
        loginOTP = findViewById(R.id.loginOTP);
        generateOTP = findViewById(R.id.generateOTP);
        login = findViewById(R.id.login);

        TextView faqClick = findViewById(R.id.faqClick);
        // ORs the underline flag into the existing flags so any flags already set are kept.
        faqClick.setPaintFlags(faqClick.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//this line is for Bottom line

        findViewById(R.id.faqClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://203.0.113.10:8080/FAQ_Online_Missing_Person.pdf"));
                startActivity(intent);
            }
        });

        generateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_loginName = loginName.getText().toString();
                str_loginMobileNumber = loginMobileNumber.getText().toString();

                if(str_loginName.isEmpty()){
                    Toast.makeText(loginActivity.this,"Please enter your name!",Toast.LENGTH_SHORT).show();
                }
                else if (str_loginMobileNumber.isEmpty() || str_loginMobileNumber.length() != 10 ){
                    Toast.makeText(loginActivity.this,"Please enter a valid mobile number!",Toast.LENGTH_SHORT).show();
                }
                else {
                    progressBar.setVisibility(View.VISIBLE);

                    //Creating a random OTP
                    otpCode = getOTP();

                    // Both callbacks hide the spinner; the success toast shows for any server
                    // reply, since the response body is not read.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, PATH_TO_LOGIN_INSERT, new Response.Listener<String>(){
                        @Override
                        public void onResponse(String response) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(loginActivity.this,"OTP Sent! Please check.",Toast.LENGTH_SHORT).show();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(loginActivity.this,"Please try again later.",Toast.LENGTH_LONG).show();
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() {

                            Map<String,String> prams = new HashMap<String,String>();
                            prams.put("loginName",str_loginName);
                            prams.put("loginMobileNumber",str_loginMobileNumber) ;
                            prams.put("loginOTP",otpCode) ;
                            return prams;
                        }
                    };
                    // The request is only queued here; the handler returns at once and one of the
                    // callbacks above runs later.
                    MySingleton.getInstance(loginActivity.this).addToRequestQueue(stringRequest);
                }

            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_loginName = loginName.getText().toString();
                str_loginMobileNumber = loginMobileNumber.getText().toString();
                str_loginOTP =loginOTP.getText().toString();
                if(str_loginName.isEmpty()){
                    Toast.makeText(loginActivity.this,"Please enter your name!",Toast.LENGTH_SHORT).show();
                }
                else if (str_loginMobileNumber.isEmpty() || str_loginMobileNumber.length() != 10 ){
                    Toast.makeText(loginActivity.this,"Please enter a valid mobile number!",Toast.LENGTH_SHORT).show();
                }
                else if (str_loginOTP.isEmpty() || str_loginOTP.length() != 6 ){
                    Toast.makeText(loginActivity.this,"Please enter a valid OTP!",Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                        // If generate never got past its checks, otpCode is null and this call
                        // throws NullPointerException, which the catch turns into the "OTP Not
                        // Valid" toast. The match is exact string equality, so a code such as
                        // "012345" must be typed with its leading zero.
                        if(otpCode.equals(str_loginOTP)){
                            startActivity(new Intent(loginActivity.this, page1Activity.class));

                            // Closing this activity keeps it out of the back stack, so Back from
                            // page1Activity does not return to the login form.
                            finish();
                        }
                        else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(loginActivity.this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(loginActivity.this,"OTP Not Valid",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Wraps text in a font tag with the colour inserted unquoted; for example ("*", "#ba000d")
     * gives <font color=#ba000d>*</font>.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Builds the code from six SecureRandom draws in 0–9, each appended as one character, so the
     * result has six digits and may start with zero; draws 0,4,7,1,9,2 give "047192".
     */
    public String getOTP() {
        Random rand = new SecureRandom();
        String otpNumber = new String();
        String rand_num;

        for (int i = 0; i < 6; i++) {
            rand_num = String.valueOf(rand.nextInt(10));
            otpNumber += rand_num;
        }

        //edge case
        if(otpNumber.length() == 5) {
            otpNumber += '1';
        }

        System.out.println("OTP generated and sent");
        return otpNumber;
    }

}
