/*
 * Downloads promo codes and events as JSON and turns them into lists of Promo and Event objects,
 * which it hands to whichever listener is registered for each kind. The public make* methods start
 * each download: promos and events go through a Volley RequestQueue to fixed addresses, while the
 * URL set is read from a GitHub repository on a background coroutine. Each promo gets a status
 * from its expired flag and from the set of activated codes stored in Paper. The list that is
 * delivered holds available promos first, then activated ones, and leaves expired ones out. The
 * URL update saves its six strings to Paper and also passes them to URLs.
 */
package com.melmeria.ghpme

import android.util.ArraySet
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.melmeria.ghpme.data.Event
import com.melmeria.ghpme.data.Promo
import com.melmeria.ghpme.data.Reward
import com.melmeria.ghpme.utils.Defaults
import com.melmeria.ghpme.utils.PaperKeys
import com.melmeria.ghpme.utils.URLs
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.kohsuke.github.GitHub

class JGRequests {

    /**
     * The withToast flag is passed through unchanged from the make* call that started the request,
     * so the listener can decide how to report the result.
     */
    interface OnPromosRequestCompleteListener {
        fun onPromosRequestComplete(promoArray: ArrayList<Promo>, withToast: Boolean)
    }

    interface OnEventRequestCompleteListener {
        fun onEventRequestComplete(eventsArray: ArrayList<Event>, withToast: Boolean)
    }

    /**
     * Each kind holds only one listener, and setting it again replaces the old one. While a
     * listener is null, the ?. call drops any result that arrives.
     */
    private var onPromosRequestCompleteListener: OnPromosRequestCompleteListener? = null
    private var onEventRequestCompleteListener: OnEventRequestCompleteListener? = null

    private val GIPN_JSON_PROMOS_ADDRESS = "https://appmaker.example/re/promos.json"
    private val GIPN_JSON_EVENTS_ADDRESS = "https://appmaker.example/re/events.json"

    /**
     * Connects to the GitHub API without credentials and reads the named file from the repository
     * as text. Any failure returns the literal "Error", which callers then fail to parse as a
     * JSONObject, so the failure ends up in their onFailure.
     */
    private fun getJsonFromGitHub(jsonName: String): String {
        return runCatching {
            val gitHubApi = GitHub.connectAnonymously()
            val repo = gitHubApi.getRepository("appmaker/gipn-json")
            val inputStream = repo.getFileContent(jsonName).read()
            inputStream.bufferedReader().use { it.readText() }
        }.getOrDefault("Error")
    }

    fun setOnPromosRequestCompleteListener(listener: OnPromosRequestCompleteListener) {
        onPromosRequestCompleteListener = listener
    }

    fun setOnEventRequestCompleteListener(listener: OnEventRequestCompleteListener) {
        onEventRequestCompleteListener = listener
    }

    /**
     * Builds a GET request whose success listener does all the parsing, then enqueues it. The
     * error listener is empty, so a network failure produces no callback and no log line.
     */
    fun promosUpdate(queue: RequestQueue, withToast: Boolean) {
        runCatching {
            val request = JsonObjectRequest(
                Request.Method.GET,
                GIPN_JSON_PROMOS_ADDRESS,
                null, { response ->
                    response?.let {
                        // A missing key or a wrong type in any entry throws and aborts the whole
                        // list. Nothing is delivered and only the message is logged.
                        try {
                            val jsonArray = it.getJSONArray("CODES")

                            val promoAvailableArray = ArrayList<Promo>()
                            val promoActivatedArray = ArrayList<Promo>()
                            // When nothing is stored under the key, an empty ArraySet is used, so
                            // every non-expired code counts as available.
                            val activatedCodes = Paper.book().read<ArraySet<String>>(PaperKeys.SET_PROMO_ACTIVATED, ArraySet())

                            for (i in 0 until jsonArray.length()) {
                                val promoObject = jsonArray.getJSONObject(i)
                                val code = promoObject.getString("code")
                                val period = promoObject.getString("period")
                                val expired = promoObject.getBoolean("expired")
                                val rewards = promoObject.getJSONArray("rewards")
                                // Expired takes priority over activated. For example, a code that
                                // is in the activated set but has expired=true gets STATUS_EXPIRED
                                // and is dropped.
                                val status = if (expired) Promo.STATUS_EXPIRED else if (activatedCodes != null && activatedCodes.contains(code)) Promo.STATUS_ACTIVATED else Promo.STATUS_AVAILABLE
                                val rewardArray = ArrayList<Reward>()

                                for (j in 0 until rewards.length()) {
                                    val reward = rewards.getJSONObject(j)
                                    val rewardID = reward.getString("reward")
                                    val rewardQuantity = reward.getString("quantity")

                                    // indexOf returns -1 for a reward string that is not in
                                    // Reward.IDs. The quantity is kept as the raw string.
                                    rewardArray.add(Reward(Reward.IDs.indexOf(rewardID), rewardQuantity))
                                }

                                val promo = Promo(code, period, status, rewardArray, Promo.TYPE_PROMO_ITEM)

                                // Promos with STATUS_EXPIRED fall through both branches and so
                                // appear in neither list.
                                if (status == Promo.STATUS_AVAILABLE) {
                                    promoAvailableArray.add(promo)
                                } else if (status == Promo.STATUS_ACTIVATED) {
                                    promoActivatedArray.add(promo)
                                }
                            }

                            // Available codes first, then activated ones; expired codes are dropped
                            promoAvailableArray.addAll(promoActivatedArray)

                            Log.i("test-v2", promoAvailableArray.toString())
                            onPromosRequestCompleteListener?.onPromosRequestComplete(promoAvailableArray, withToast)
                        } catch (e: Exception) {
                            Log.i("test-v2", e.message.toString())
                        }
                    }
                }, { })

            // runCatching covers only building and enqueuing the request. Exceptions thrown later
            // in the response callback are handled by the inner try.
            queue.add(request)
        }.onFailure { Log.i("test-v2", it.message.toString()) }
    }

    /**
     * Same flow as promosUpdate, with no status sorting: events are delivered in feed order. The
     * outer runCatching has no onFailure here, so an enqueue failure passes silently.
     */
    fun eventUpdate(queue: RequestQueue, withToast: Boolean) {
        runCatching {
            val request = JsonObjectRequest(
                Request.Method.GET,
                GIPN_JSON_EVENTS_ADDRESS,
                null, { response ->
                    response?.let {
                        // A bad events file produces no callback, only a log line.
                        try {
                            val jsonArray = it.getJSONArray("EVENTS")

                            val eventsArray = ArrayList<Event>()

                            for (i in 0 until jsonArray.length()) {
                                val eventObject = jsonArray.getJSONObject(i)
                                val name = eventObject.getString("name")
                                val period = eventObject.getString("period")
                                val url = eventObject.getString("url")

                                eventsArray.add(Event(name, period, url, Event.TYPE_EVENT_ITEM))
                            }

                            onEventRequestCompleteListener?.onEventRequestComplete(eventsArray, withToast)
                        } catch (e: Exception) {
                            Log.i("test-v2", e.message.toString())
                        }
                    }
                }, { })

            queue.add(request)
        }
    }

    /**
     * Uses the same parsing rules as promosUpdate, but the source is the GitHub file. This blocks
     * on network I/O, so it needs a background dispatcher. The listener is switched to
     * Dispatchers.Main before it is called.
     */
    private suspend fun promosUpdateRequest(withToast: Boolean) {
        runCatching {
            val response = getJsonFromGitHub(Defaults.JSON_PROMO)
            val promosArray = JSONObject(response).getJSONArray("CODES")
            val promoAvailableArray = ArrayList<Promo>()
            val promoActivatedArray = ArrayList<Promo>()
            val activatedCodes = Paper.book().read<ArraySet<String>>(PaperKeys.SET_PROMO_ACTIVATED, ArraySet())

            for (i in 0 until promosArray.length()) {
                val promoObject = promosArray.getJSONObject(i)
                val code = promoObject.getString("code")
                val period = promoObject.getString("period")
                val expired = promoObject.getBoolean("expired")
                val rewards = promoObject.getJSONArray("rewards")
                val status = if (expired) Promo.STATUS_EXPIRED else if (activatedCodes != null && activatedCodes.contains(code)) Promo.STATUS_ACTIVATED else Promo.STATUS_AVAILABLE
                val rewardArray = ArrayList<Reward>()

                for (j in 0 until rewards.length()) {
                    val reward = rewards.getJSONObject(j)
                    val rewardID = reward.getString("reward")
                    val rewardQuantity = reward.getString("quantity")

                    rewardArray.add(Reward(Reward.IDs.indexOf(rewardID), rewardQuantity))
                }

                val promo = Promo(code, period, status, rewardArray, Promo.TYPE_PROMO_ITEM)

                if (status == Promo.STATUS_AVAILABLE) {
                    promoAvailableArray.add(promo)
                } else if (status == Promo.STATUS_ACTIVATED) {
                    promoActivatedArray.add(promo)
                }
            }

            promoAvailableArray.addAll(promoActivatedArray)

            withContext(Dispatchers.Main) { onPromosRequestCompleteListener?.onPromosRequestComplete(promoAvailableArray, withToast) }
        }.onFailure { Log.e("test-v2", it.message.toString()) }
    }

    /**
     * Uses the same parsing as eventUpdate, with the GitHub file as the source. A parse failure is
     * logged at error level and no callback is made.
     */
    private suspend fun eventsUpdateRequest(withToast: Boolean) {
        runCatching {
            val eventsArray = ArrayList<Event>()
            val response = getJsonFromGitHub(Defaults.JSON_EVENTS)

            val jsonArray = JSONObject(response).getJSONArray("EVENTS")

            for (i in 0 until jsonArray.length()) {
                val eventObject = jsonArray.getJSONObject(i)
                val name = eventObject.getString("name")
                val period = eventObject.getString("period")
                val url = eventObject.getString("url")

                eventsArray.add(Event(name, period, url, Event.TYPE_EVENT_ITEM))
            }
            withContext(Dispatchers.Main) { onEventRequestCompleteListener?.onEventRequestComplete(eventsArray, withToast) }
        }.onFailure { Log.e("test-v2", it.message.toString()) }
    }

    /**
     * Reads all six strings before writing anything, so a missing key throws before the first
     * Paper write and the stored URLs stay unchanged.
     */
    private suspend fun urlsUpdateRequest() {
        runCatching {
            val response = getJsonFromGitHub(Defaults.JSON_URLS)
            val jsonObject = JSONObject(response).getJSONObject("URLS")

            val daily = jsonObject.getString("daily")
            val map = jsonObject.getString("map")
            val paimonMoe = jsonObject.getString("paimon-moe")
            val hoyolab = jsonObject.getString("hoyolab")
            val calculator = jsonObject.getString("calculator")
            val buildsList = jsonObject.getString("builds")

            Paper.book().write(PaperKeys.URL_DAILY_CHECK_IN, daily)
            Paper.book().write(PaperKeys.URL_MAP, map)
            Paper.book().write(PaperKeys.URL_PAIMON_MOE, paimonMoe)
            Paper.book().write(PaperKeys.URL_HOYOLAB, hoyolab)
            Paper.book().write(PaperKeys.URL_CALCULATOR, calculator)
            Paper.book().write(PaperKeys.URL_BUILDS, buildsList)

            // The list is built in the fixed order daily, map, paimon-moe, hoyolab, calculator,
            // builds.
            URLs.updateUrls(listOf(daily, map, paimonMoe, hoyolab, calculator, buildsList))
        }.onFailure { Log.e("test-v2", it.message.toString()) }
    }

    /**
     * withToast defaults to false, so a plain call asks for no toast.
     */
    fun makePromosUpdateRequest(queue: RequestQueue, withToast: Boolean = false) {
        promosUpdate(queue, withToast)
    }

    fun makeEventUpdateRequest(queue: RequestQueue, withToast: Boolean = false) {
        eventUpdate(queue, withToast)
    }

    fun makeUrlsUpdateRequest() {
        // Runs in a new scope that is not tied to any lifecycle. The caller gets no result or
        // error back; failures only reach the log.
        CoroutineScope(Dispatchers.Default).launch { urlsUpdateRequest() }
    }
}
