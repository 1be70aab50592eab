/*
 * Logs a doctor in on a background thread. onPreExecute shows a progress dialog on the login
 * activity. doInBackground POSTs the phone number, password and the activity's address as a UTF-8
 * form body and returns the raw response text, and onPostExecute hands it to onLoginResult. That
 * method dismisses the dialog and parses the reply as JSON. Only a Message of "Success" marks the
 * session logged in, saves the typed phone number and opens the doctor dashboard. Any other reply,
 * or a failed request, leaves the user on the login screen.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

class DoctorLoginTask extends AsyncTask<String, Void, String>
{

	final DoctorLoginActivity loginActivity;

	DoctorLoginTask(DoctorLoginActivity loginActivity)
	{
		super();
		this.loginActivity = loginActivity;
	}

	/**
	 * Expects params[0] to be the phone number and params[1] the password. Returns null on any
	 * IOException, including an error HTTP status, which makes getInputStream throw.
	 */
	@Override
	protected String doInBackground(String[] params)
	{
		String result = null;

		String doctorLoginUrl = "https://cardio-login.example/andriod/cardiapp/doctor_login.php";
		Uri builtUri = Uri.parse(doctorLoginUrl).buildUpon().build();
		URL url;
		try
		{
			url = new URL(builtUri.toString());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// Build the form-encoded POST body
			Map<String, String> postDataParams = new LinkedHashMap<String, String>();
			postDataParams.put("phone_number", params[0]);
			postDataParams.put("password", params[1]);
			postDataParams.put("location", loginActivity.address);
			// LinkedHashMap keeps insertion order. For example, phone 123 and password "a b" give
			// phone_number=123&password=a+b&location=..., with '&' only between pairs. A null
			// address is sent as the text null.
			StringBuilder postData = new StringBuilder();
			Iterator<Entry<String, String>> iterator = postDataParams.entrySet()
					.iterator();
			while (iterator.hasNext())
			{
				Map.Entry<String, String> param = iterator.next();
				if (postData.length() != 0)
					postData.append('&');
				postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
				postData.append('=');
				postData.append(URLEncoder.encode(String.valueOf(param
						.getValue()), "UTF-8"));
			}
			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					os, "UTF-8"));
			writer.write(postData.toString());
			writer.flush();
			writer.close();
			os.close();

			conn.connect();
			InputStream is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are joined without separators, which still leaves a JSON reply parseable.
			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
			result = sb.toString();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		return result;
	}

	protected void onLoginResult(String result)
	{
		super.onPostExecute(result);
		loginActivity.progressDialog.dismiss();
		// The request failed, there is no response to parse
		if (result == null)
		{
			return;
		}
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			// optString gives an empty string when Message is missing, so such a reply falls
			// through without navigating.
			String message = jsonObject.optString("Message");

			if (message.equals("Success"))
			{
				loginActivity.sessionManager.setLoggedIn(true);
				loginActivity
						.saveDoctorMobileNumber(loginActivity.phoneInput
								.getText().toString());
				loginActivity.startActivity(new Intent(loginActivity,
								DoctorDashboardActivity.class));
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		onLoginResult(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		loginActivity.progressDialog = new ProgressDialog(loginActivity);
		loginActivity.progressDialog.setMessage("Please Wait..");
		loginActivity.progressDialog.show();
	}
}
