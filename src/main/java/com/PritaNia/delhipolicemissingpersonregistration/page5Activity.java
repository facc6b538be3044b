/*
 * Collects the informant's details on the last step of a missing-person complaint and posts the
 * whole complaint to a server. On creation it marks the required labels with a red star, shows a
 * progress bar and fetches the relation list by GET to fill the spinner, whose selections store
 * both the relation text and its code. The submit button checks name, mobile number, optional
 * email and relation in that order, then asks for confirmation. On YES it posts a form built from
 * this screen's fields plus static fields held by page1Activity through page4Activity. Either
 * outcome of the post ends in a dialog that returns to loginActivity with the task cleared.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.PritaNia.delhipolicemissingpersonregistration.DataObject.RelationData;
import com.PritaNia.delhipolicemissingpersonregistration.DataObject.Relation_CDData;
import com.PritaNia.delhipolicemissingpersonregistration.SpinnerAdapter.spinnerAdapterRelation;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its str_ fields hold text copied from the inputs at submit time, and the POST body reads them
 * back when it is built.
 */
public class page5Activity extends AppCompatActivity {

    private EditText informantName,informantAddress,informantMobileNumber,informantMobileNumber2,informantEmailID,informantOtherInfo;
    private Spinner informantRelation;
    TextView informantNameTV,informantMobileNumberTV,informantRelationTV;
    /**
     * Both lists are parsed from the same relation JSON array, so one spinner position points at
     * the same entry in each.
     */
    protected List<RelationData> relationData;
    protected List<Relation_CDData> relation_cdData;
    /**
     * The informant strings are filled only after validation passes, just before the confirmation
     * dialog; str_informantRelation and str_informantRelationCD are set by the spinner listener
     * instead and stay null until the first selection.
     */
    String str_informantName,str_informantAddress,str_informantMobileNumber,str_informantMobileNumber2,str_informantEmailID,str_informantOtherInfo, str_informantRelation,str_informantRelationCD;
    /**
     * The base address comes from the "server" system property when it is set, otherwise from the
     * built-in default; the relation list is fetched from this path with GET.
     */
    private static final String PATH_TO_RELATION=System.getProperty("server", "http://203.0.113.21:3131") + "/app/relation.php";
    /**
     * Uses the same base address; the complete complaint is posted here as form parameters.
     */
    private static final String PATH_TO_INSERT=System.getProperty("server", "http://203.0.113.21:3131") + "/app/insertData.php";
    ProgressBar progressBar5;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_5);

       progressBar5=findViewById(R.id.progressBarSubmit);
       // The bar stays visible until the relation request started below either succeeds or fails,
       // and both outcomes hide it.
       progressBar5.setVisibility(View.VISIBLE);

       informantNameTV=findViewById(R.id.informantNameTV);
       informantMobileNumberTV=findViewById(R.id.informantMobileNumberTV);
       informantRelationTV=findViewById(R.id.informantRelationTV);

       String req="*";
       String red="#ba000d";
       String black="#000000";
       // Each label becomes black text followed by a red star, e.g. "Name" gives "<font
       // color=#000000>Name</font> <font color=#ba000d>*</font>", which Html.fromHtml renders as
       // coloured spans.
       String mandatoryItem=getColoredSpanned(req, red);
       String nameString=getColoredSpanned("Name", black);
       String mobileNumberString=getColoredSpanned("Mobile Number", black);
       String relationString=getColoredSpanned("Relation", black);

       informantNameTV.setText(Html.fromHtml(nameString+" "+mandatoryItem));
       informantMobileNumberTV.setText(Html.fromHtml(mobileNumberString+" "+mandatoryItem));
       informantRelationTV.setText(Html.fromHtml(relationString+" "+mandatoryItem));

       //For EditText
       informantName =findViewById(R.id.informantName);
       informantAddress=findViewById(R.id.informantAddress);
       informantMobileNumber =findViewById(R.id.informantMobileNumber);
       informantMobileNumber2 =findViewById(R.id.informantMobileNumber2);
       informantEmailID=findViewById(R.id.informantEmailID);
       informantOtherInfo=findViewById(R.id.informantOtherInfo);

       //For Spinner
       informantRelation=findViewById(R.id.informantRelation);

       //Button
       final Button submit=findViewById(R.id.submit);

       // The spinner gets its adapter only when this response arrives, and that happens after both
       // lists have been assigned.
       requestRelationObject();

       // Stores the display text and the code for the chosen row; onNothingSelected leaves the
       // previous values in place.
       informantRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {

               // The position i indexes both lists, which depends on their having the same length
               // and order, as they do when both come from one response. A "-Select-" entry is
               // treated as no choice by the submit check.
               str_informantRelation=relationData.get(i).getRelation();
               str_informantRelationCD=String.valueOf(relation_cdData.get(i).getRelationCD());
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });

       submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The checks run in order and only the first failure shows its dialog. Each
               // dialog's ok button only closes it, and setCancelable(false) stops back or an
               // outside tap from dismissing it.
               if(informantName.getText().toString().isEmpty())
               {
                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                   builder.setMessage("Please enter name of complainant").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
                   AlertDialog alertDialog=builder.create();
                   alertDialog.show();
               }
               else if(informantMobileNumber.getText().toString().isEmpty()||informantMobileNumber.getText().toString().length()!=10)
               {
                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                   builder.setMessage("Please enter valid mobile number").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
                   AlertDialog alertDialog=builder.create();
                   alertDialog.show();
               }
               else if(!informantEmailID.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(informantEmailID.getText().toString()).matches())
               {
                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                   builder.setMessage("Please enter proper Email ID").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
                   AlertDialog alertDialog=builder.create();
                   alertDialog.show();
               }
               else if(str_informantRelation==null || str_informantRelation.equals("-Select-"))
               {
                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                   builder.setMessage("Please enter your relation with the missing person").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
                   AlertDialog alertDialog=builder.create();
                   alertDialog.show();
               }
               else
               {
                   // Snapshot of the inputs that getParams reads later, when Volley builds the
                   // request body.
                   str_informantName=informantName.getText().toString();
                   str_informantAddress=informantAddress.getText().toString();
                   str_informantMobileNumber=informantMobileNumber.getText().toString();
                   str_informantMobileNumber2=informantMobileNumber2.getText().toString();
                   str_informantEmailID=informantEmailID.getText().toString();
                   str_informantOtherInfo=informantOtherInfo.getText().toString();

                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                   builder.setMessage("Are you sure you want to submit? If Yes, then complaint will be registered and you'll will be logged out!").setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // Shown again while the POST is in flight; both response handlers hide
                           // it.
                           progressBar5.setVisibility(View.VISIBLE);
                           final StringRequest stringRequestInsert=new StringRequest(Request.Method.POST, PATH_TO_INSERT, new Response.Listener<String>() {
                               @Override
                               public void onResponse(String response) {
                                   progressBar5.setVisibility(View.GONE);
                                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                                   builder.setTitle("Success");
                                   builder.setMessage("Complaint Registered successfully.").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           // Clearing the task removes these pages from the back
                                           // stack, so back cannot return to the filled-in form.
                                           Intent intent=new Intent(page5Activity.this,loginActivity.class);
                                           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                           startActivity(intent);
                                           finish();
                                       }
                                   });
                                   AlertDialog alertDialog=builder.create();
                                   alertDialog.show();
                               }
                           }, new Response.ErrorListener() {
                               @Override
                               public void onErrorResponse(VolleyError error) {
                                   progressBar5.setVisibility(View.GONE);
                                   AlertDialog.Builder builder=new AlertDialog.Builder(page5Activity.this);
                                   builder.setTitle("Error");
                                   builder.setMessage("Complaint not Registered, Please try again later.").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           // The error path also goes to login and clears the
                                           // task, so the entered data is not kept for another
                                           // attempt.
                                           Intent intent=new Intent(page5Activity.this,loginActivity.class);
                                           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                           startActivity(intent);
                                           finish();
                                       }
                                   });
                                   AlertDialog alertDialog=builder.create();
                                   alertDialog.show();
                               }
                           }){
                               @Override
                               protected Map<String, String> getParams() {
                                   Map<String, String> params = new HashMap<>();
                                   //page3Activity
                                   params.put("district", page3Activity.str_district);
                                   params.put("policeStation", page3Activity.str_policeStation);

                                   //page1Activity
                                   params.put("missingNumberOfPerson", page1Activity.str_missingNumberOfPerson);
                                   params.put("missingName", page1Activity.str_missingName);
                                   params.put("missingAlias", page1Activity.str_missingAlias);
                                   params.put("missingRelativeName", page1Activity.str_missingRelativeName);
                                   params.put("missingRelation", page1Activity.str_missingRelationCD);
                                   params.put("missingAddress", page1Activity.str_missingAddress);
                                   params.put("missingGender", page1Activity.str_missingGenderCD);
                                   params.put("missingAgeFrom", page1Activity.str_missingAgeFrom);
                                   params.put("missingAgeTo", page1Activity.str_missingAgeTo);
                                   params.put("missingYearOfBirth", page1Activity.str_missingYearOfBirth);
                                   params.put("missingHeightFromCM", page1Activity.str_missingHeightFromCM);
                                   params.put("missingHeightToCM", page1Activity.str_missingHeightToCM);
                                   params.put("missingWeight", page1Activity.str_missingWeight);
                                   params.put("missingBody", page1Activity.str_missingBodyCD);
                                   params.put("missingComplexion", page1Activity.str_missingComplexionCD);

                                   //page2Activity
                                   params.put("incidentDetails", page2Activity.str_incidentDetails);
                                   params.put("incidentPlace", page2Activity.str_incidentPlace);
                                   params.put("incidentDateTime", page2Activity.str_incidentDateTime);

                                   //page5Activity
                                   params.put("informantName", str_informantName);
                                   params.put("informantAddress", str_informantAddress);
                                   params.put("informantMobileNumber", str_informantMobileNumber);
                                   params.put("informantMobileNumber2", str_informantMobileNumber2);
                                   params.put("informantEmailID", str_informantEmailID);
                                   params.put("informantRelation", str_informantRelationCD);
                                   params.put("otherInformation", str_informantOtherInfo);

                                   //page4Activity
                                   if(page4Activity.encodedImage!=null)
                                   {
                                       params.put("missingPhoto", page4Activity.encodedImage);
                                   }
                                   else
                                   {
                                       params.put("missingPhoto", "");
                                   }

                                   return params;
                               }
                           };
                           // The button stays disabled after YES, so a second tap cannot queue a
                           // duplicate complaint.
                           if(submit.isEnabled())
                           {
                               submit.setEnabled(false);
                           }
                           // Zero retries means Volley sends the POST once and never resends it,
                           // so a slow reply cannot register the same complaint twice.
                           stringRequestInsert.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                           MySingleton.getInstance(page5Activity.this).addToRequestQueue(stringRequestInsert);
                       }
                   });
                   // NO turns the button back on and cancels the dialog, so the form can be edited
                   // and submitted again.
                   builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int id) {
                           submit.setEnabled(true);
                           dialog.cancel();
                       }
                   });
                   AlertDialog alertDialog2=builder.create();
                   alertDialog2.show();
               }
           }
       });
    }
    private void requestRelationObject() {
        StringRequest request = new StringRequest(Request.Method.GET, PATH_TO_RELATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar5.setVisibility(View.GONE);
                Gson gson = new GsonBuilder().create();
                // The same JSON array is parsed twice, once into RelationData for the spinner text
                // and once into Relation_CDData for the codes, with element order kept in both
                // lists.
                relationData =Arrays.asList(gson.fromJson(response, RelationData[].class));
                relation_cdData =Arrays.asList(gson.fromJson(response, Relation_CDData[].class));
                if(relationData !=null){
                    informantRelation.setVisibility(View.VISIBLE);
                    // The adapter is built on relationData alone; codes are looked up by position
                    // in the selection listener.
                    spinnerAdapterRelation spinnerAdapter = new spinnerAdapterRelation(page5Activity.this, relationData);
                    informantRelation.setAdapter(spinnerAdapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar5.setVisibility(View.GONE);
                // On failure the spinner keeps no adapter, so str_informantRelation stays null and
                // submit stops at the relation check.
                Toast.makeText(page5Activity.this,"Please try again later.",Toast.LENGTH_SHORT).show();
            }
        });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }
    /**
     * Wraps text in a font tag for Html.fromHtml with the color inserted unquoted, e.g. ("*",
     * "#ba000d") gives "<font color=#ba000d>*</font>".
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
}
