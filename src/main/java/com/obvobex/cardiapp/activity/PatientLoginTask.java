/*
 * Logs a patient in on a background thread: onPreExecute shows a progress dialog kept on the
 * activity, doInBackground posts the phone number, password and the activity's address text, and
 * onPostExecute passes the raw reply to handleLoginResponse. That method closes the dialog and, if
 * the reply is JSON whose Message is "Success", marks the session logged in, saves the phone
 * number and opens the patient dashboard. Any other reply, or none, leaves the user on the login
 * screen.
 */
package com.obvobex.cardiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PatientLoginTask extends AsyncTask {
	final PatientLoginActivity activity;
	
	PatientLoginTask(PatientLoginActivity activity) {
		this.activity = activity;
	}
	
	
	/**
	 * Posts phone number, password and location as a form body, so params needs at least two
	 * elements. Returns the response lines joined without line breaks, or null on any IOException.
	 */
	protected String performLogin(String... params) {
		 String loginPatient = "https://api.example/andriod/cardiapp/patient_login.php";
		 Uri builtUri = Uri.parse(loginPatient).buildUpon()
				 .build();
		 URL url;
		 try {
			 url = new URL(builtUri.toString());
             HttpURLConnection conn = (HttpURLConnection) url.openConnection();
             
             // Waits up to 15 s to connect and 10 s between reads; a timeout is an IOException, so
             // the method then returns null.
             conn.setReadTimeout(10000);
             conn.setConnectTimeout(15000);    
             conn.setRequestMethod("POST");
             conn.setDoInput(true);
             conn.setDoOutput(true);
             
            // LinkedHashMap keeps insertion order, so the body reads
            // phone_number=...&password=...&location=...; a null value, such as a missing address,
            // is sent as the text "null" through String.valueOf.
            Map<String, String> postDataParams = new LinkedHashMap<String, String>();
            postDataParams.put("phone_number", params[0]);
            postDataParams.put("password", params[1]);
            postDataParams.put("location", activity.addressText);
        	
            StringBuilder postData = new StringBuilder();
            boolean first = true;

            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                if (first)
                    first = false;
                else
                    postData.append("&");

                // Each key and value is form-encoded in UTF-8, so a phone "98 76" is sent as
                // "98+76" and an "&" inside a password as "%26".
                postData.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                postData.append("=");
                postData.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(postData.toString());
            writer.flush();
            writer.close();
            os.close();
            conn.connect();
            
            // For an HTTP error status this throws an IOException, which is caught below.
            InputStream inputStream = conn.getInputStream();
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder response = new StringBuilder();
            while((line = reader.readLine()) != null){
              response.append(line);
            }
            
            return response.toString();
            
		 } catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	protected void handleLoginResponse(String s) {
		super.onPostExecute(s);
		// The dialog is dismissed before any check, so it also closes on a null reply or on JSON
		// that fails to parse.
		activity.progressDialog.dismiss();
		// No response was received
		if (s == null) {
			return;
		}
        
        try {
	    	JSONObject jsonObj = new JSONObject(s);
	    	String message = jsonObj.optString("Message");
	    	
	    	// optString gives "" when Message is missing, so the comparison never sees null; the
	    	// phone number saved is read from the text field now, not taken from the request.
	    	if (message.equals("Success")) {
	    		activity.patientSession.setLoggedIn(true);
	    		// Store the phone number of the logged-in patient
				activity.savePatientMobileNumber(activity.phoneEditText.getText().toString());
	    		
	    		Intent intent = new Intent(activity,PatientDashboardActivity.class);
	    		activity.startActivity(intent);
	    	}
	    } catch (JSONException e) {
	    	e.printStackTrace();
	    }
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// execute(phone, password) on this raw AsyncTask passes an Object[], so each is cast.
		return performLogin((String) params[0], (String) params[1]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		handleLoginResponse((String)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        // Runs on the UI thread before doInBackground; the dialog is stored on the activity so
        // handleLoginResponse can dismiss it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please Wait..");
        activity.progressDialog.show();
	}

}
