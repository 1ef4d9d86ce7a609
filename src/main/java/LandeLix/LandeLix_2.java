package LandeLix;

import SupervisedTagger.TaggerState;
import SupervisedTagger.Token;
import SupervisedTagger.TokenSequence;

import SupervisedTaggerLibrary.ParseLibrary;
import SupervisedTaggerLibrary.SupervisedTaggerLibrary_2;
import SupervisedTaggerLibrary.TokenLibrary;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class LandeLix_2 {

    /**
     * Indexed by STaggedWord.from, so position is meaning: 0 single parse, 1 word table, 2 suffix
     * table, 3 first parse, 4 Prop, 5 Num, 6 Noun, 7 NonDB, 8 shortest, 9 findSTAnswer, 10 rule.
     * Any from value must lie in 0..10.
     */
    private static String [] fromTypes = {"OnlyOne", "MPforWord", "SuffixWithST",
                                        "SelectFirst", "SelectProp", "SelectNum",
                                        "SelectNoun", "SelectNonDB", "SelectShortest",
                                        "SelectST", "Rule"};
    private static int [] fromSelectNumbers;
    private static int [] fromSelectCorrectNumbers;
    /**
     * Counts from applyRules for changed words: t is right and f is wrong, before then after. Nft
     * is wrong to right.
     */
    private int ruleNft, ruleNff, ruleNtf, ruleNtt;

    private boolean tagBased, typeBased;

    public SupervisedTaggerLibrary_2 stl;
    private boolean evaluateOn;

    private ArrayList <STaggedWord> words ; //all data
    private ArrayList <STaggedWord> testUniqueWords ;
    private ArrayList <STaggedWord> mostWords ;
    private ArrayList <STaggedWord> mps ;
    private ArrayList <MatchNode> wordMatches;
    private ArrayList <MatchNode> suffixMatches;
    private ArrayList <MatchNode> tagMatches;
    private ArrayList <Rule> rules;

    /**
     * Zeroed and printed by tenFoldCrossValidation.
     */
    int [][] table = new int [5][5];
    /**
     * Constructor method for LandeLix class for training.
     * @param training  Boolean that indicates if object is created for training.
     * If object is created for training, Libraray is not loaded and rules
     * are not loaded.
     */
    public LandeLix_2(boolean training)
    {
        // evaluateOn is true only here and is passed to every setMyTag call.
        evaluateOn = true;
    }

    /**
     * Constructor method for LandeLix constructor. By default
     * object is created for test. Most frequent words, suffixes and rules are
     * loaded.
     */
    public LandeLix_2()
    {
        // The tagging constructor. The training one leaves stl and every table null.
        evaluateOn = false;
        stl = new SupervisedTaggerLibrary_2();
        tagBased = false;
        typeBased = false;
        //we load most frequent suffix,word and rules lists

    	// Each load has its own try, so a missing file is printed and leaves only its own list
    	// empty; the other loads still run.
    	try
        {
        	loadMostLikeLySufix();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    	try
        {
            loadMostLikelyWord();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    	try
        {
        	loadRules("rules/Rules.txt");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads a file with given encoding.
     * @param filePath  Path of the file
     * @param encoding  Encoding of the file.
     * @return  String that is the content of the file with given encoding.
     * Returns empty String if file is not found in given path.
     * @see String
     */
    private String readFile(String filePath, String encoding)
    {
        StringBuffer buffer = new StringBuffer();
        String line;
        try
        {
        	BufferedReader reader = new BufferedReader(
        			new InputStreamReader(new FileInputStream(new File(filePath)), encoding));

            // Every line gets "\n", so line endings are normalised. A missing file or a read error
            // gives whatever was read so far, possibly empty.
            while ((line = reader.readLine()) != null)
            	buffer.append(line + "\n");
        	reader.close();
        }
        catch (FileNotFoundException e)
        {
            System.err.println("File not found :" + filePath);
        }
        catch (IOException e)
        {
            System.err.println(filePath);
        }
        return new String(buffer);
    }

    /**
     * Disambiguates a raw text and exports morphological analysis and
     * disambiguation results of it as txt file. Format of output file is the
     * same as SupervisedTagger's output format.
     * @param inputFile     Path of raw text file.
     * @param encoding      Encoding of the input text file.
     * @param destinationFile   Path of output file.
     * @param isCollacationActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @throws Exception    Throws exception if error occurs in tagging textor exporting
     * result of analysis.
     */
    public void disambiguateFileToAnalysis(String inputFile, String encoding,
    					String destinationFile, boolean isCollacationActivated) throws Exception{
    	ArrayList<TokenLibrary> tmp = stl.analyseFile(inputFile, encoding, true, isCollacationActivated, false);
    	// The analyzer may return null, and then nothing is tagged or written.
    	if (tmp == null)
    		return;

        //we convert TokenLibraries to STaggedWords
        words = new ArrayList <>();

        // words is replaced for each call, so the tagger holds one text at a time.
        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);
        //export analysis
        printAnalysis(tmp, readFile(inputFile, encoding), destinationFile);
    }

    /**
     * Disambiguates a raw text and exports morphological analysis and
     * disambiguation results of it as txt file. Format of output file is the
     * same as SupervisedTagger's output format.
     * @param text     Path of raw text file.
     * @param destinationFile   Path of output file.
     * @param isCollacationActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @throws Exception    Throws exception if error occurs in tagging textor exporting
     * result of analysis.
     * @see #disambiguateFileToAnalysis
     */
    public void disambiguateTextToAnalysis(String text, String destinationFile,
    									boolean isCollacationActivated) throws Exception {
        ArrayList<TokenLibrary> tmp = stl.analyseString(text, true,
                isCollacationActivated, false);
        if (tmp == null)
            return;

        //we convert TokenLibraries to STaggedWords
        words =  new ArrayList <>();

        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);
        // export analysis
        printAnalysis(tmp, text, destinationFile);
    }

    /**
     * Diambiguates a raw text and exports disambiguation results in either
     * XML or txt format.
     * @param text  Text to be disambiguated.
     * @param destinationFile   Path of output file.
     * @param isXML Indicates that output format is either XML or txt according to
     * its value. If value is true, format is XML. If value is false, format is txt.
     * @param isCollacationAnalyzerActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @throws Exception    Throws exception if error occurs in tagging text or exporting
     * result of disambiguation.
     */
    public void disambiguateText(String text, String destinationFile, boolean isXML,
    						boolean isCollacationAnalyzerActivated) throws Exception {

        ArrayList<TokenLibrary> tmp = stl.analyseString(text, true, isCollacationAnalyzerActivated, false);
        if (tmp == null)
            return;

        //we convert TokenLibraries to STaggedWord
        words = new ArrayList <>();
        for (TokenLibrary token : tmp){
         	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);

        //export disambiguation results
        if(isXML)
        	printXML(destinationFile);
        else
        	printTXT(destinationFile);
    }

    /**
     * Exports morphological analyzer results of given text to given file.
     * @param tmp Array of morphological analysis.
     * @param text  Text that is analyzed.
     * @param textPath  File to be exported.
     * @throws IOException Throws Exception if error occurs in exporting.
     */
    private void printAnalysis(ArrayList <TokenLibrary> tmp, String text,
              String textPath) throws IOException
    {
        // construct tokensequence
        TokenSequence ts = new TokenSequence();
        // words and tmp are built in the same order by the caller, so index i refers to the same
        // token in both.
        for(int i = 0; i < words.size(); i++){
        	boolean found = false;
        	STaggedWord word = words.get(i);
        	TokenLibrary tl = tmp.get(i);
        	//we mark the selected morphological parse
        	tl.setChoosen(word.getChoosenIndex(word.choosenMP) -1);
        	int counter = -1;
            int choosen = -1;
        	for(ParseLibrary parse : tl.getParseList()){
        		counter++;
        		// Only the first parse whose string equals the chosen one, ignoring case, is kept.
        		// Later duplicates and all other parses are marked dropped. choosen stays -1 when
        		// nothing matches.
        		if(found){
        			parse.setDropped(true);
        		} else if(parse.toString().equalsIgnoreCase(word.choosenMP)){
        			//if found morphological parse is switched as choosen
        			parse.setDropped(false);
        			choosen = counter;
                    found = true;
        		}
        		else{
        			parse.setDropped(true);
        		}
        	}
        	Token t = new Token(tl);
        	t.setChoosen(choosen);
        	ts.add(t);
        }

        // construct taggerstate
        TaggerState state = new TaggerState(text, text, ts);

        // export taggerstae
        state.saveToFile(textPath + ".anlys");
    }

    /**
     * Tags a raw text and returns an array of tagged words.
     * @param text  Text to be tagged.
     * @param isCollacationAnalyzerActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @return An array list of STaggedWord that are tagged with either morphological
     * ambiguty resolver or random selection
     * @throws Exception    Throws exception if error occurs in tagging text.
     * @see STaggedWord
     */
    public ArrayList<STaggedWord> disambigauteText(String text,
    							boolean isCollacationAnalyzerActivated) throws Exception {

        ArrayList<TokenLibrary> tmp = stl.analyseString(text, true, isCollacationAnalyzerActivated, false);
        if (tmp == null)
            return null;

        //we convert TokenLibraries to STaggedWord
        words = new ArrayList <>();
        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);
        return words;
    }

    /**
     * Tags and exports all the statistics about given file.
     * @param inputFile     Path of raw text file.
     * @param encoding      Encoding of the input text file.
     * @param destinationFile   Path of output file.
     * @param isCollacationActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @throws Exception    Throws exception if error occurs in tagging text or exporting
     * result of disambiguation.
     */
    public void disambiguateAll(String inputFile, String encoding,
                         String destinationFile, boolean isCollacationActivated) throws Exception{

    	ArrayList<TokenLibrary> tmp = stl.analyseFile(inputFile, encoding, true,
                isCollacationActivated, false);
        if (tmp == null)
            return;

        //we convert TokenLibraries to STaggedWords
        words =  new ArrayList <>();

        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);
        //export all analysis and disambiguation results
        printXML(destinationFile);
        printTXT(destinationFile);
        printAnalysis(tmp, readFile(inputFile, encoding), destinationFile);
    }

    /**
     * Disambiguates a raw text and exports disambiguation results in either
     * XML or txt format.
     * @param inputFile     Path of raw text file.
     * @param encoding      Encoding of the input text file.
     * @param destinationFile   Path of output file.
     * @param isXML Indicates that output format is either XML or txt according to
     * its value. If value is true, format is XML. If value is false, format is txt.
     * @param isCollacationActivated    Activates or deactivates collacation
     * analysis. Collacation analysis is used to handle derived proper nouns
     * like Türkiye'nin. If activated, all these kinds of words are tagged with
     * only one tag.
     * @throws Exception    Throws exception if error occurs in tagging text or exporting
     * result of disambiguation.
     */
    public void disambiguateFile(String inputFile, String encoding,
            String destinationFile, boolean isXML, boolean isCollacationActivated) throws Exception {
        ArrayList<TokenLibrary> tmp = stl.analyseFile(inputFile, encoding, true,
                isCollacationActivated, false);
        if (tmp == null)
            return;

        //we convert TokenLibraries to STaggedWords
        words =  new ArrayList <>();

        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);

        //export disambiguation results
        if(isXML)
        	printXML(destinationFile);
        else
        	printTXT(destinationFile);
    }

   /**
    * Reads training text that is manually tagged represented from the
    * given folder. Training text files is read to extract information about
    * rules.
    * @param folder Path of training text folder that contains manually tagged
    * text files.
    * @return      An array list of manually tagged words. Manually tagged words
    * represented as STaggedWord class.
    * @throws IOException   Throws Exception if an error occurs in reading
    * folder or files.
    * @see STaggedWord
    */
    private ArrayList<STaggedWord> readFolder(String folder) throws IOException{
    	File f = new File(folder);
        // mkdir lets a missing folder give an empty list instead of no list. listFiles order is
        // not specified, so files may be read in any order.
        f.mkdir();
        File[] files = f.listFiles();

        words = new ArrayList<>();
        testUniqueWords = new ArrayList <>();
        BufferedReader infile ;
    	STaggedWord stWord ;

        for(File file : files){
        	// Files are read with the platform charset.
        	infile = new BufferedReader(new InputStreamReader(
        			new FileInputStream(file)));
        	stWord = STaggedWord.readSTaggedWord(infile, false);
            while(stWord != null){
        		words.add(stWord);
        		stWord = STaggedWord.readSTaggedWord(infile, false);
        	}
        	infile.close();
        }
        return words;
    }

    /**
     * Reads training text that is manually tagged.
     * @param file Path of training text file that is manually tagged.
     * @return      An array list of manually tagged words. Manually tagged words
     * represented as STaggedWord class.
     * @throws IOException   Throws Exception if an error occurs in reading
     * folder or files.
     * @see STaggedWord
     */
    private ArrayList<STaggedWord> readFile(String file) throws IOException{
    	words = new ArrayList<>();
        testUniqueWords = new ArrayList <>();
        BufferedReader infile ;
    	STaggedWord stWord ;
        infile = new BufferedReader(new InputStreamReader(new FileInputStream(new File(file))));
    	stWord = STaggedWord.readSTaggedWord(infile, false);
        while(stWord != null){
    		words.add(stWord);
    		stWord = STaggedWord.readSTaggedWord(infile, false);
    	}
    	infile.close();
        return words;
    }

    /**
     * Trains disambiguation system from given file path. Rules are generated from
     * given file path. Training files in a folder.
     * @param filePath  Path of training folder.
     * @throws IOException   Throws Exception if an error occurs in reading
     * folder or files.
     */
    public void trainFolder(String filePath) throws IOException{
        readFolder(filePath);

        // Both tables must exist before tagTrainDatasetInitially, which reads mostWords through
        // findMostLikelyMPForWord.
        generateMostLikeMPForWord();
        generateMostLikelySuffix();
        tagTrainDatasetInitially();
        
        // ruleType 2 learns suffix-based and tag-based rules only. isTag false makes word-based
        // context use suffixes.
        rules = new ArrayList<>();
        boolean isTag = false;
        int ruleType = 2;
    	Rule r = generateRules(isTag, ruleType);
        String rule = "";
        String oldRule = "";
        int counter = 0;
        // A rule is applied before it is compared with the previous one, so a repeated rule still
        // runs once more and is counted but is not stored. Learning stops when no rule is found or
        // the same rule comes back twice in a row.
        while(r != null){
            rule = r.toString();
            applyRules(r, isTag);
            counter++;
            if(rule.equals(oldRule))
                break;
            rules.add(r);
            oldRule = rule;
            r = generateRules(isTag, ruleType);
        }
        
        System.out.println("Number of learned rules : " +counter + "\nFinal accuracy of training : " + evaluate());
        
        PrintWriter writer;
        try
        {
        	// Written to Rules.txt in the working directory as windows-1254. The default
        	// constructor reads "rules/Rules.txt" with the platform charset.
        	writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
        					new FileOutputStream(new File("Rules.txt")), "windows-1254")));
            for(Rule ruleEntry : rules) {
        		ruleEntry.print(writer);
            }
            writer.flush();
            writer.close();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Trains disambiguation system from given file path. Rules are generated from
     * given file path. Training text represented as one file at given file path.
     * @param filePath  Path of the training text.
     * @throws IOException   Throws Exception if an error occurs in reading
     * folder or files.
     */
    public void trainFile(String filePath) throws IOException{
        readFile(filePath);

        generateMostLikeMPForWord();
        generateMostLikelySuffix();
        tagTrainDatasetInitially();
        
        rules = new ArrayList<>();
        boolean isTag = false;
        int ruleType = 2;
        Rule r = generateRules(isTag, ruleType);
        String rule = "";
        String oldRule = "";
        int counter = 0;
        while(r != null){
            rule = r.toString();
            applyRules(r, isTag);
            counter++;
            if(rule.equals(oldRule))
                break;
            rules.add(r);
            oldRule = rule;
            r = generateRules(isTag, ruleType);
        }
        System.out.println("Number of learned rules : " +counter + "\nFinal accuracy of training : " + evaluate());
        
        PrintWriter writer;
        try
        {
        	writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
        					new FileOutputStream(new File("Rules.txt")), "windows-1254")));
            for(Rule ruleEntry : rules) {
        		ruleEntry.print(writer);
            }
            writer.flush();
            writer.close();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Disambiguates given raw text file. 
     * @param inputFile Path of raw text file to be disambiguated.
     * @param encoding  Encoding of the raw text file.
     * @return  An array list of STaggedWord that represents disambiguated text.
     * @throws Exception    Throws exception if an error occurs in tagging text.
     */
    public ArrayList<STaggedWord> disambiguateFile(String inputFile, String encoding) throws Exception {
        ArrayList<TokenLibrary> tmp = stl.analyseFile(inputFile, encoding, true, true, false);
        if (tmp == null)
            return null;

        //we convert TokenLibraries to STaggedWords
        words = new ArrayList <>();

        for (TokenLibrary token : tmp){
        	STaggedWord word = new STaggedWord(token);
        	words.add(word);
        }

        //tag all words
        tagWords(0, false, true, true);
        return words;
    }

    /**
     * Exports disambiguation results as XML format into given file.
     * @param filePath  Path of the output file.
     * @throws IOException  Throws exception if an error occurs in exporting
     * disambiguation results.
     */
    private void printXML(String filePath) throws IOException
    {
    	STaggedWord current;
    	MorphParse p;
        PrintWriter writer;
        try
        {
        	writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
        					new FileOutputStream(new File(filePath + ".xml")), "UTF-8")));
        	writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        	writer.println();
        	writer.println("<Document numTokens=\"" + words.size() + "\">");

            for(int i = 0; i < words.size(); i++){
            	current = words.get(i);
                // Sentence elements open and close on the first and last word flags.
                if(current.isFirstWord()){
                    writer.println("\t<Sentence>");
                }
                // The ampersand is escaped first, so the entities added after it are not escaped
                // again.
                writer.println("\t\t<Token string=\"" + current.getWordStr().replaceAll("&", "&amp;").replaceAll("\"", "&quot;")
                		.replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;") + "\" numParses=\""
                					+ current.getNumberOfParses() + "\">");
                p = current.mparses;
                int counter = 0;
                
                while (p != null)
                {
                	counter++;
                	// dropped mirrors the parse's probability. selected compares the 1-based
                	// counter with the 1-based chosen index.
                	writer.print("\t\t\t<Parse dropped=\"" + !p.isProbable() + "\" selected=\"" +
                			(counter == current.getChoosenIndex(current.choosenMP))  + "\">");
                	writer.print(p.getMpStr().replaceAll("&", "&amp;").replaceAll("\"", "&quot;")
                			.replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;"));

                	writer.println("</Parse>");
                    p = p.next;
                }

                writer.println("\t\t</Token>");
                if(current.isLastWord()){
                    writer.println("\t</Sentence>");
                }
            }
            writer.println("</Document>");
            writer.close();
        }
        catch (IOException e)
        {
        	IOException ex = new IOException("An error occured while exporting results as TXT.\n" + filePath);
        	ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
    }

    // serializes this object to the given file
    private void saveAnalysis(String filePath) throws Exception {
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath));
        out.writeObject(this);
        out.close();
    }

    /**
     * Returns some statistics about training text.
     * @throws Exception    Throws exception if an arror occurs in training text
     * file.
     */
    private void getStatisticAboutDataset() throws Exception {
        // Part 11 does not exist, so all ten parts are read.
        readDataset( 11 , true);

        generateMostLikeMPForWord();

        int morphemeCount = 0;
        int propCount = 0, nounCount = 0, adjCount = 0, adverbCount = 0,
            verbCount = 0, puncCount = 0, numCount = 0, conjCount = 0,
            pronCount =0, postpCount=0, interjCount = 0, quesCount = 0;
        int derivedCount = 0;
        int m = 0;
        int [] parseCounts = new int [19];
        int max = 0;
        String maxs = "";
        ArrayList <String> parses = new ArrayList<>();
        ArrayList <String> tags = new ArrayList<>();
        ArrayList <String> finalTags = new ArrayList<>();
        for(STaggedWord word : words){
            MorphParse mp = word.mparses;
            m =0;
            while(mp != null){
                m++;
                morphemeCount++;
                if(!parses.contains(mp.mpStr))parses.add(mp.mpStr);
                if(!tags.contains(mp.tagAfterRoot))tags.add(mp.tagAfterRoot);
                if(!finalTags.contains(mp.tag))finalTags.add(mp.tag);
                mp = mp.next;
            }
            // Each word must have between 1 and 19 parses, or this index leaves the array.
            parseCounts[m-1]++;

            if(max < m){max = m; maxs = word.getWordStr();}

            // Prop is checked on the whole parse string first, so proper nouns are not counted
            // again as Noun.
            if(word.getSelectedMP().mpStr.contains("Prop")) propCount++;
            else if(word.getSelectedMP().type.equals("Noun")) nounCount++;
            else if(word.getSelectedMP().type.equals("Adj")) adjCount++;
            else if(word.getSelectedMP().type.equals("Adverb")) adverbCount++;
            else if(word.getSelectedMP().type.equals("Verb")) verbCount++;
            else if(word.getSelectedMP().type.equals("Punc")) puncCount++;
            else if(word.getSelectedMP().type.equals("Num")) numCount++;
            else if(word.getSelectedMP().type.equals("Pron")) pronCount++;
            else if(word.getSelectedMP().type.equals("Postp")) postpCount++;
            else if(word.getSelectedMP().type.equals("Conj")) conjCount++;
            else if(word.getSelectedMP().type.equals("Ques")) quesCount++;
            else if(word.getSelectedMP().type.equals("Interj")) interjCount++;

            if(word.getSelectedMP().mpStr.contains("^DB")) derivedCount++;
        }
        System.out.println("max : " +max + " word is " + maxs);

        for(int count:parseCounts){
            System.out.print(count + " ");
        }
        System.out.println();

        System.out.println("number of different parses : " + parses.size());
        System.out.println("number of different tags : " + tags.size());
        System.out.println("number of different final tags : " + finalTags.size());
        System.out.println("number of words : " + words.size());
        System.out.println("number of distinct word : " + mostWords.size());

        System.out.println("average number of morpheme per word : "+ (float)morphemeCount/words.size());

        System.out.println("prop " +  propCount);
        System.out.println("noun "+ nounCount);
        System.out.println("adj " +  adjCount);
        System.out.println("verb " + verbCount);
        System.out.println("ques " + quesCount);
        System.out.println("interj " + interjCount);
        System.out.println("adverb " + adverbCount);
        System.out.println("pron " + pronCount);
        System.out.println("cnoj " + conjCount);
        System.out.println("posto " + postpCount);
        System.out.println("num " +  numCount);
        System.out.println("punc "+ puncCount);
        System.out.println("number of derived word " + derivedCount);
    }

    /**
     * Exports disambiguation results as txt format into given file.
     * @param filePath  Path of the output file.
     * @throws Exception    Throws exception if an error occurs in exporting results.
     */
    private void printTXT(String filePath) throws Exception
    {
    	STaggedWord current ;
    	PrintWriter writer;
    	try
    	{
    		// Written as ISO-8859-9: word:chosen index or "none", then P lines for probable and D
    		// lines for dropped parses.
    		writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
    				new FileOutputStream(new File(filePath + ".txt")), "ISO-8859-9")));

    		for(int i = 0; i < words.size(); i++){
    			current = words.get(i);
    			if(current.isFirstWord){
    				writer.println("<S>");
    			}
    			writer.println(current.getWordStr() +":"+(current.choosenMP == null ? "none" :
    						current.getChoosenIndex(current.choosenMP)));
    			if(current.mparses != null) {
    				MorphParse mp = current.mparses;
    				while(mp != null) {
    					if(mp.probable)
    						writer.println("P:     "+mp.mpStr);
    					else
    						writer.println("D:     "+mp.mpStr);
    					mp = mp.next;
    				}
    			}
    			else {
    				writer.println("*** NONE ***");
    			}
    			writer.println();
    		}
    		writer.close();
    	}
    	catch (IOException e)
    	{
    		IOException ex = new IOException("An error occured while exporting results as TXT.\n" + filePath);
    		ex.setStackTrace(e.getStackTrace());
    		throw ex;
    	}
    }

    /**
     * Loads rules from given file.
     * @param file  Path of the given file that contains rules.
     * @throws IOException  Throws exception if an error occurs in loading rules.
     */
    private void loadRules(String file) throws IOException{
    	rules = new ArrayList <>();
    	BufferedReader infile = new BufferedReader(new InputStreamReader(
    			new FileInputStream(new File(file))));
    	String r = infile.readLine();
    	while(r != null){
    		// One rule per line, read with the platform charset.
    		Rule rule = new Rule(r);
    		rules.add(rule);
    		r = infile.readLine();
    	}
    	infile.close();
    }

    /**
     * Loads rules from rules object.
     * @throws Exception Throws exception if file does not exist in given file path.
     */
    private void loadRulesAsObject() throws Exception
    {
        FileInputStream fis = null;
        ObjectInputStream in = null;
        try
        {
            fis = new FileInputStream("ruleObject");
            in = new ObjectInputStream(fis);
            rules = (ArrayList)in.readObject();
            in.close();
        }
        catch (ClassNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reads dev text that is manually tagged. Dev is not used for training.
     * @param test  Integer that shows the folder id of dev text.
     * @param isTrain   Begin of the training process.
     * @return      An array list of manually tagged words. Manually tagged words
     * represented as STaggedWord class.
     * @throws IOException   Throws Exception if an error occurs in reading
     * folder or files.
     * @see STaggedWord
     */
    private ArrayList<STaggedWord> readDataset(int test , boolean isTrain) throws IOException{
         // Parts are "dataset\s1.txt" to "dataset\s10.txt". Training loads every part except test;
         // otherwise only part test is loaded. A test outside 1..10 loads all ten for training and
         // none for testing.
         String folder = "dataset\\s";
         String file = folder;

         words = new ArrayList<>();
         if(isTrain) testUniqueWords = new ArrayList <>();
         BufferedReader infile ;
    	 STaggedWord stWord;

         for(int i = 1;i < 11; i++){
             if(isTrain ? (i != test) : i == test)
             {
                 file = folder + i + ".txt";
                 infile = new BufferedReader(new InputStreamReader(
                         new FileInputStream(new File(file))));
                 stWord = STaggedWord.readSTaggedWord(infile, false);
                 while(stWord != null){
                     words.add(stWord);
                     stWord = STaggedWord.readSTaggedWord(infile, false);
                 }
                 infile.close();
             }
         }
        return words;
    }

    /**
     * Trains the disambiguation system with rules generated from the dataset
     * parts other than the given one.
     * @param testSet   Index of the dataset part left out of training.
     * @param isTag Indicates that searchs rule phases on tag or surface forms
     * of words.
     * @param ruleType  Type of wanted rules.
     * @param withRule  Indicates that generated rules applied after a rule is
     * generated.
     * @throws IOException  Throws Exception if an error occurs in writing
     * rules.
     */
    private void train(int testSet, boolean isTag, int ruleType, boolean withRule) throws IOException{
         // With withRule false only the word and suffix tables and the initial tags are built, and
         // the current rules list is kept.
         readDataset(testSet, true);
         generateMostLikeMPForWord();
         generateMostLikelySuffix();
		tagTrainDatasetInitially();

        if(withRule){
            rules = new ArrayList<>();
            Rule r = generateRules(isTag, ruleType);
            String rule = "";
            String oldRule = "";
            int counter = 0;
            while(r != null){
                rule = r.toString();
                applyRules(r, isTag);
                counter++;
                System.out.print(counter);
                if(rule.equals(oldRule)){
                    System.out.println("same rule");
                    break;
                }
                rules.add(r);
                oldRule = rule;
                r = generateRules(isTag, ruleType);
            }
            System.out.println(counter + "\t" + evaluate() + "\t");
            PrintWriter writer;
            writer = new PrintWriter(new BufferedWriter (new OutputStreamWriter(
                    new FileOutputStream(new File("Rule-"+isTag+"-"+ruleType+"-"+ testSet +".txt")), "windows-1254")));
            for(Rule ruleEntry : rules)
                ruleEntry.print(writer);
            writer.flush();
            writer.close();
         }
    }

    private String findSTAnswer(STaggedWord word){
        MorphParse mp = word.mparses;
        int counter = 0;
        String result = "";
        
        while(mp != null){
            if(mp.probable && !mp.isEliminated){
                result = mp.mpStr;
                counter++;
            }
            mp = mp.next;
        }
        // Answers only when exactly one probable, non-eliminated parse remains.
        if(counter == 1){
            return result;
        }
        return null;
    }

    /**
     * Generates rules from training data.
     * @param isST  indicates whether Standart-Turkish or UpperCase logic is used
     * as candidate lists
     * @param ruleType Type of rules.
     * @return  Rule object generated in this method call.
     */
    private Rule generateRules(boolean isST, int ruleType){
        //search all match node, we found true rule
        int max = -1;
        Rule r = null, tmp = null;
        for(int i = 0; i < words.size(); i++){
            STaggedWord word = words.get(i);
            if(!word.isCorrectTagged){
                if(ruleType == 0){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size > tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                }
                else if(ruleType == 1){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size > tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                }
                else if(ruleType == 2){
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                }
                if(ruleType ==  3){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                }
                else if(ruleType == 4){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                }
                else if(ruleType == 5){
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllTagBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                }
                if(ruleType == 6){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size <= tmp.size)){max = tmp.fre; r = tmp;}
                }
                if(ruleType == 7){
                    tmp = findAllWordBasedRules(word, isST);
                    if((tmp != null && tmp.fre > max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                    tmp = findAllSuffixBasedRules(word);
                    if((tmp != null && tmp.fre >= max) || (tmp != null && max == tmp.fre && r.size >= tmp.size)){max = tmp.fre; r = tmp;}
                }
            }
        }
        return r;
    }

    /**
     * Finds available rules based on tag of STaggedWord.
     * @param word  STaggedWord that is created from wrongly tagged word.
     * @return  Rule object.
     * @see STaggedWord
     */
    private Rule findAllTagBasedRules(STaggedWord word){
        Rule finalRule = null, tmp = null;
        int max = -1;
        for(MatchNode mn : tagMatches){
            if(!mn.isProccessed && mn.mytag.equalsIgnoreCase(word.choosenMPTag)){
                // i/2 gives the context length and i%2 the direction. i=2 is one word forward, i=3
                // one word back, i=4 two words forward, i=5 two words back.
                for(int i = 2; i <= 5; i++)
                {
                    if(i % 2 == 0)
                        tmp = findTagBasedRule(mn, i/2, false);
                    else
                        tmp = findTagBasedRule(mn, i/2, true);
                    // The <= on size means an equal-frequency candidate found later, with equal or
                    // longer context, replaces the earlier one. The finalRule null check keeps the
                    // first candidate from reading a missing size.
                    if((tmp != null && max < tmp.fre) || (tmp != null && max == tmp.fre && finalRule != null && finalRule.size <= tmp.size))
                    {max = tmp.fre; finalRule = tmp;}
                }
                // Marking the node means other words with the same suffix or tag skip it for the
                // rest of this generateRules pass. Only the first unprocessed matching node is
                // examined per word.
                mn.isProccessed = true;
                return finalRule;
            }
        }
        return finalRule;
    }

    /**
     * Finds best rule based on tags for the tag of input node.
     * @param mn    MatchNode that is used to find best rule.
     * @param stepCount Count of steps.
     * @param isBackward Indicates that either backward or next word rule.
     * @return  Find rule based on its tag.
     */
    private Rule findTagBasedRule(MatchNode mn, int stepCount, boolean isBackward){
        ArrayList <Rule> falses = new ArrayList <>();
        ArrayList <Rule> rights = new ArrayList<>();
        MorphParse mp;
        int nft;
        boolean found = false;
        Rule r;
        int i;
        STaggedWord word;

        for(int index : mn.wordIndexes){

            // Indexes closer to the start than stepCount are skipped for both directions, not only
            // for backward context.
            if(index - stepCount < 0) continue;

            i = index;
            word = words.get(i);
            // If a listed word no longer carries the node's tag, the whole node is abandoned with
            // null rather than just skipping that word.
            if(!mn.mytag.equalsIgnoreCase(word.choosenMPTag))return null;
            //make sure that there is a rule to tagged correctly, be careful of first word
            mp = word.mparses;
            int counter = 0;
            while(mp != null){
                if(mp.tagAfterRoot.equals(word.choosenMPSuffix)) counter++;
                mp = mp.next;
            }
            // Words with more than one parse carrying the chosen suffix are skipped, because a
            // rule could not pick between them. A sentence-first word has no backward context.
            if(counter>1 || (word.isFirstWord && isBackward))continue;

            r = createTagBasedRule(word, stepCount, i, isBackward);
            if(r == null)continue;

            // Words already tagged right, or whose right tag is the more frequent one, supply
            // counter-evidence. Only wrongly tagged words supply candidate rules.
            if(word.isCorrectTagOccursMore || word.isCorrectTagged )
                // if manual and morphopgical analyses are tagged with the same tag
                rights.add(r);
            else    //to cancel symetric rules
            {
                found = false;
                for(Rule falseRule : falses){
                    // Identical candidates merge by their string form, and each repeat raises fre
                    // by one.
                    if(falseRule.toString().equalsIgnoreCase(r.toString()))
                    {found = true; falseRule.fre++; break;}
                }
                if(!found) falses.add(r);                
            }
        }

        int max = -1;
        Rule finalRule = null;
        nft = 0;
        for(i = 0; i < falses.size(); i++){
            Rule falseRule = falses.get(i);
            nft = 0;
            found = false;
            for(Rule rightRule : rights){
                if(rightRule.equalsExceptCorrectTag(falseRule))
                    nft++;
            }
            for(int j= 0; j < falses.size(); j++){
                if(i == j)continue;
                Rule fr = falses.get(j);
                if(fr.equalsExceptCorrectTag(falseRule))
                {nft += fr.fre;}
            }
            // Precision of the candidate over every occurrence of the same context. nft counts
            // each correctly tagged occurrence once, plus the frequency of every other false rule
            // with the same context but a different correct tag. Example: fre 150 and nft 1 gives
            // 150/151 = 0.993, which is accepted. Fre 50 and nft 1 gives 50/51 = 0.980, which is
            // rejected. So the > 0.99 bar tolerates one conflict only once a rule has been seen
            // more than 99 times.
            falseRule.score = (float)falseRule.fre/(falseRule.fre+ nft);
            // Among the rules that pass the bar, the highest fre wins. The strict comparison keeps
            // the earlier rule on a tie.
            if(max < falseRule.fre && falseRule.score > 0.99)
                {finalRule = falseRule; max = finalRule.fre;}
        }
        return finalRule;
    }

    /**
     * Finds rules according to suffix of given STaggedWord.
     * @param word  STaggedWord that wrongly tagged.
     * @return  Found rule.
     */
    private Rule findAllSuffixBasedRules(STaggedWord word){
        Rule finalRule = null, tmp = null;
        int max = -1;
        
        for(MatchNode mn : suffixMatches){
            if(!mn.isProccessed && mn.mytag.equalsIgnoreCase(word.choosenMPSuffix)){
                for(int i = 2; i <= 5; i++){
                    if(i % 2 == 0)
                        tmp =findSuffixBasedRule(mn, i/2, false);
                    else
                        tmp =findSuffixBasedRule(mn, i/2, true);
                    // On a frequency tie only a strictly longer context replaces the current rule.
                    if((tmp != null && max < tmp.fre) || (tmp != null && max == tmp.fre && finalRule != null && finalRule.size < tmp.size))
                    {max = tmp.fre; finalRule = tmp;}
                }
                mn.isProccessed = true;
                return finalRule;
            }
        }
        return finalRule;
    }

    /**
     * Finds rules according to suffix of given MatchNode.
     * @param mn    MatchNode that is used to find rule.
     * @param stepCount Count of steps.
     * @param isBackward Indicates that either backward or next word rule.
     * @return  Found rule.
     */
    private Rule findSuffixBasedRule(MatchNode mn, int stepCount, boolean isBackward){
        ArrayList <Rule> falses = new ArrayList <>();
        ArrayList <Rule> rights = new ArrayList <>();
        int nft;
        boolean found = false;
        Rule r;
        Rule falseRule = null;

        STaggedWord word;
        MorphParse mp;
        for(int index : mn.wordIndexes){
        	if(index - stepCount < 0) continue;
			word = words.get(index);
			if(!mn.mytag.equalsIgnoreCase(word.choosenMPSuffix))return null;
			//make sure that there is a rule to tagged correctly, be careful of first word
            mp = word.mparses;
            int counter = 0;
            while(mp != null){
                if(mp.tagAfterRoot.equals(word.choosenMPSuffix)) counter++;
                mp = mp.next;
            }
            if(counter>1 || (word.isFirstWord && isBackward))continue;
            
            r = createSuffixBasedRule(word, stepCount, index, isBackward);
            if(r == null)continue;
            if(word.isCorrectSuffixOccursMore || word.isCorrectTagged )
                rights.add(r);
            else    //to cancel symetric rules
            {
                found = false;
                for(Rule fr : falses){
                    if(fr.toString().equalsIgnoreCase(r.toString()))
                    {found = true; fr.fre++; break;}
                }
                if(!found) falses.add(r);
            }
        }

        int max = -1;
        Rule finalRule = null;
        nft = 0;
        for(int i = 0; i < falses.size(); i++){
            falseRule = falses.get(i);
            nft = 0;
            found = false;
            for(Rule rightRule : rights)
            {if(rightRule.equalsExceptCorrectTag(falseRule)) nft++;}
            for(int j= 0; j < falses.size(); j++){
                if(i == j)continue;
                Rule fr = falses.get(j);
                if(fr.equalsExceptCorrectTag(falseRule))
                {nft += fr.fre;}
            }
            // Same precision test as in findTagBasedRule: fre/(fre+nft) must exceed 0.99. For
            // example, 120 false occurrences and 1 conflicting occurrence give 0.9917.
            falseRule.score = (float)falseRule.fre/(falseRule.fre + nft);
            if(max < falseRule.fre && (falseRule.score > 0.99))
                {finalRule = falseRule; max = finalRule.fre;}
        }
        return finalRule;
    }

    /**
     * Creates a tag based rule from given STaggedWord.
     * @param word STaggedWord that can be used to generate a rule.
     * @param stepCount Count of steps.
     * @param index Index of the input word.
     * @param isBackward Indicates that either backward or next word rule.
     * @return  Created rule object.
     */
    private Rule createTagBasedRule(STaggedWord word, int stepCount, int index, boolean isBackward){
        boolean outOfSentence = false;
        if(isBackward && words.get(index).isFirstWord)return null;
        //if words' current analyses tag and correct tag is the same, then there is no rule
        if(!word.isCorrectTagged && word.choosenMPTag.trim().equalsIgnoreCase(word.getSelectedMP().tag.trim()))return null;
        // The middle argument selects the rule kind: 0 word-based, 1 suffix-based, 2 tag-based. It
        // is read back as wordOrSuffixOrTagBased.
        Rule r = new Rule(word.choosenMPTag, 2, word.getSelectedMP().tag.trim());
        r.size = stepCount;
        if(isBackward)
        {
            r.pres = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                // Backward context may reach the first word of the sentence but not cross it.
                // Example: two steps back from index 5 read words 4 and 3, abort if word 4 starts
                // a sentence, and accept word 3 starting one. pres[j-1] holds the word j places
                // back.
                if(words.get(index - j).isFirstWord && j < stepCount)
                {outOfSentence = true; break;}
                r.pres[j-1] = words.get(index - j).choosenMPTag;
            }
        }
        else{
            // Forward context must fit in the list, and no following word may start a new
            // sentence.
            if(index + stepCount >= words.size()) return null;
            r.fors = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                if(words.get(index + j).isFirstWord)
                {outOfSentence = true; break;}
                r.fors[j-1] = words.get(index + j).choosenMPTag;
            }
        }
        if(outOfSentence)return null;
        return r;
    }

    /**
     * Creates a suffix based rule from given STaggedWord.
     * @param word STaggedWord that can be used to generate a rule.
     * @param stepCount Count of steps.
     * @param index Index of the input word.
     * @param isBackward Indicates that either backward or next word rule.
     * @return  Created rule object.
     */
    private Rule createSuffixBasedRule(STaggedWord word, int stepCount, int index, boolean isBackward){
        boolean outOfSentence = false;
        if(isBackward && words.get(index).isFirstWord)return null;
        //if words' current analyses tag and correct tag is the same, then there is no rule
        if(!word.isCorrectTagged && word.choosenMPSuffix.trim().equalsIgnoreCase(word.tagStr.trim()))return null;
        // The suffix rule's correct value is the gold suffix string, which getMPForGivenSuffix
        // maps back to a parse.
        Rule r = new Rule(word.choosenMPSuffix, 1, word.tagStr);
        r.size = stepCount;
        if(isBackward){
            r.pres = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                if(words.get(index - j).isFirstWord && j < stepCount)
                {outOfSentence = true; break;}
                r.pres[j-1] = words.get(index - j).choosenMPSuffix;
            }
        }
        else{
            if(index + stepCount >= words.size()) return null;
            r.fors = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                if(words.get(index + j).isFirstWord)
                {outOfSentence = true; break;}
                r.fors[j-1] = words.get(index + j).choosenMPSuffix;
            }
        }
        if(outOfSentence)return null;
        return r;
    }

    /**
     * Finds available rules based on surface form of given STaggedWord.
     * @param word STaggedWord object.
     * @param isTag Indicate that using tag argument.
     * @return Found Rule object.
     */
    private Rule findAllWordBasedRules(STaggedWord word, boolean isTag){
        Rule finalRule = null, tmp = null;
        int max = -1;
        for(MatchNode mn : wordMatches){
            if(!mn.isProccessed && mn.mytag.equalsIgnoreCase(word.choosenMP)){
                for(int i = 2; i <= 5; i++)
                {
                    if(i % 2 == 0)
                        tmp =findWordBasedRule(mn, i/2, false, isTag);
                    else
                        tmp =findWordBasedRule(mn, i/2, true, isTag);
                    // on equal frequency the shorter rule is preferred
                    if((tmp != null && max < tmp.fre) || (tmp != null && max == tmp.fre && finalRule.size > tmp.size))
                    {max = tmp.fre; finalRule = tmp;}
                }
                mn.isProccessed = true;
                return finalRule;
            }
        }
        return finalRule;
    }

    /**
     * Finds available rules based on surface form of given MatchNode.
     * @param mn MatchNode object.
     * @param stepCount Count of steps.
     * @param isBackward Indicates that either backward or next word rule.
     * @param isTag Indicate that using tag argument.
     * @return Found Rule object.
     */
    private Rule findWordBasedRule(MatchNode mn, int stepCount, boolean isBackward, boolean isTag){
        ArrayList <Rule> falses = new ArrayList <>();
        ArrayList <Rule> rights = new ArrayList <>();
        int nft;
        boolean found = false;
        Rule r;
        Rule falseRule ;

        STaggedWord word;
        for(int index : mn.wordIndexes){

            if(index - stepCount < 0) continue;
			word = words.get(index);
			if(word.isFirstWord && isBackward)continue;
            r = createWordBasedRule(word.choosenMP, word.getSelectedMP().mpStr, stepCount, index, isBackward, isTag);
			if(r == null)continue;
			if(word.isCorrectTagged) {
				rights.add(r);
            }
			else    //to cancel symetric rules
			{
			 	found = false;
                for(Rule fr : falses){
                    if(fr.equals(r))
                    {found = true; fr.fre++; break;}
                }
                if(!found) falses.add(r);
            }
        }

        int max = -1;
        Rule finalRule = null;
        nft = 0;
        for(int i = 0; i < falses.size(); i++){
            falseRule = falses.get(i);
            nft = 0;
            found = false;
            for(Rule rightRule : rights){
                if(rightRule.equalsExceptCorrectTag(falseRule))
                    nft += rightRule.fre;
            }
            for(int j= 0; j < falses.size(); j++){
                if(i == j)continue;
                Rule fr = falses.get(j);
                if(fr.equalsExceptCorrectTag(falseRule))
                {nft += fr.fre;}
            }
            // Here conflicting correct occurrences add their own fre, while the tag and suffix
            // variants count each one once. Rules merge through Rule.equals rather than through
            // their string form.
            falseRule.score = (float)falseRule.fre/(falseRule.fre + nft);
            if(max < falseRule.fre && falseRule.score > 0.99)
                {finalRule = falseRule; max = finalRule.fre;}
        }
        return finalRule;
    }

    /**
     * Creates a word based rule from given input words.
     * @param myTag tag of given word. Its information is used to generate rule.
     * @param correctTag Correct tag of given word. Its information is used to generate rule.
     * @param stepCount Count of steps.
     * @param index Index of the input word.
     * @param isBackward Indicates that either backward or next word rule.
     * @param isTag Indicate that using tag argument.
     * @return  Created rule object.
     */
    private Rule createWordBasedRule(String myTag, String correctTag, int stepCount,
                                            int index, boolean isBackward, boolean isTag){
        boolean outOfSentence = false;
        if(isBackward && words.get(index).isFirstWord)return null;
        // Word rules target and produce whole parse strings, so applyRule returns correctTag as
        // the new parse.
        Rule r = new Rule(myTag, 0, correctTag);
        r.size = stepCount;
        if(isBackward)
        {
            r.pres = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                // isTag chooses whether context words are compared by final tag or by suffix.
                if(isTag){
                    if(words.get(index - j).isFirstWord && j < stepCount)
                    {outOfSentence = true; break;}
                    r.pres[j-1] = words.get(index - j).choosenMPTag;
                }
                else{
                    if(words.get(index - j).isFirstWord && j < stepCount)
                    {outOfSentence = true; break;}
                    r.pres[j-1] = words.get(index - j).choosenMPSuffix;
                }
            }
        }
        else{
            if(index + stepCount >= words.size()) return null;
            r.fors = new String[stepCount];
            for(int j= 1; j <= stepCount; j++){
                if(isTag){
                    if(words.get(index + j).isFirstWord)
                    {outOfSentence = true; break;}
                    r.fors[j-1] = words.get(index + j).choosenMPTag;
                }
                else{
                    if(words.get(index + j).isFirstWord)
                    {outOfSentence = true; break;}
                    r.fors[j-1] = words.get(index + j).choosenMPSuffix;
                }
            }
        }
        if(outOfSentence)return null;
        return r;
    }

    /**
     * Makes tagging of given training data.
     */
    private void tagTrainDatasetInitially(){
        wordMatches = new ArrayList<>();
        suffixMatches = new ArrayList<>();
        tagMatches = new ArrayList<>();
        int counter = 0;
        
        for(int i = 0; i < words.size(); i++){
        	STaggedWord word = words.get(i);
        	String tag;
            // Single-parse words take that parse. The rest take the training table's most frequent
            // parse for the form.
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
            }
            else{
                tag = findMostLikelyMPForWord(word, false, true);
            }
            // A word with no answer stops the loop, leaving the words after it untagged and
            // outside the match indexes.
            if(tag == null) {
                System.out.println("Mistake in " + i + " th element " + word.getWordStr());
                break;
            }
        	word.setMyTag(tag, evaluateOn);
        	insertInitialTag(tag, i, word.isCorrectTagged);	//to generate rules
        	if(!word.isCorrectTagged)
        		counter++;
        }
    }

    /**
     * Finds final tag of a concatanced morphological parse.
     * @param s Morphological parse of a word.
     * @return Final tag of a concatanced morphological parse.
     */
    private String getFinalTag(String s){
        StringTokenizer st;
        String tag, tmp;
        if(s.contains("^DB")){
            // The +4 skips the "^DB+" marker. After the last derivation the first token is kept,
            // the second is dropped and the rest are appended. Example:
            // "gel+Verb^DB+Noun+Inf1+A3sg+Pnon+Nom" becomes "Noun+A3sg+Pnon+Nom". The input must
            // hold at least two tokens after the marker, or nextToken throws
            // NoSuchElementException.
            tmp = s.substring(s.lastIndexOf("^DB") + 4);
            st = new StringTokenizer(tmp, "+");
            tag = st.nextToken();
            st.nextToken();
            while(st.hasMoreTokens())
                tag += ("+" + st.nextToken());
            return tag;
        }
        else{
            // Without derivation the root token is dropped. Example: "ev+Noun+A3sg+Pnon+Nom"
            // becomes "Noun+A3sg+Pnon+Nom".
            st = new StringTokenizer(s.substring(s.indexOf("+") + 1), "+");
            tag = st.nextToken();
            while(st.hasMoreTokens())
                tag += ("+" + st.nextToken());
            }
        return tag;
    }

    /**
     * Inserts initial tag of a word to match nodes.
     * @param tag Tag of input word.
     * @param index Index of the input word.
     * @param isCorrect Indicates that given tag is correct tag of the input word.
     */
    private void insertInitialTag(String tag, int index, boolean isCorrect){
        MatchNode m;
        boolean isInserted = false;
        MatchNode temp;
        for(int i = 0; i < wordMatches.size(); i++){
            temp = wordMatches.get(i);
            // Matching is case-insensitive, so tags differing only in case share one node. Only
            // this word index records correctness.
            if(temp.mytag.equalsIgnoreCase(tag))
            {isInserted = true; temp.insertMatch(index, isCorrect); }
            if(isInserted)break;
        }
        if(!isInserted){
            m = new MatchNode(tag);
            m.insertMatch(index, isCorrect);
            wordMatches.add(m);
        }
        
        isInserted = false;
        // The suffix key is everything after the first '+'. With no '+' in the tag, indexOf gives
        // -1 and the whole tag becomes the key.
        String suffix = tag.substring(tag.indexOf("+") +1);
        for(int i = 0; i < suffixMatches.size(); i++){
            temp = suffixMatches.get(i);
            if(temp.mytag.equalsIgnoreCase(suffix))
            {isInserted = true; temp.wordIndexes.add(index); break;}
        }
        if(!isInserted){
            m = new MatchNode(suffix);
            m.wordIndexes.add(index);
            suffixMatches.add(m);
        }

        isInserted = false;
        String t = getFinalTag(tag);
        for(int i = 0; i < tagMatches.size(); i++){
            temp = tagMatches.get(i);
            if(temp.mytag.equalsIgnoreCase(t))
            {isInserted = true; temp.wordIndexes.add(index); break;}
        }
        if(!isInserted){
            m = new MatchNode(t);
            m.wordIndexes.add(index);
            tagMatches.add(m);
        }
    }

    /**
     * Eliminates unnecessary morphological parses.
     */
    private void eliminate(){
    	STaggedWord word;
    	MorphParse tmp;
    	int counter;
        for(int i = 0; i < words.size(); i++){
        	word = words.get(i);
        	// charAt(0) needs a non-empty word. Lower-case words lose every Prop parse.
        	// Capitalised words lose Prop parses whose root contains an apostrophe, and empty
        	// parses.
        	if(!Character.isUpperCase(word.getWordStr().charAt(0))) {
        		tmp = word.mparses;
        		counter = 0;
        		
        		while(tmp != null){
        			if(tmp.mpStr.contains("Prop+")){
        				counter++;
        				tmp.isEliminated = true;
        			}
        			
        			tmp = tmp.next;
        		}
        	}
        	else {
        		tmp = word.mparses;
        		
            	while(tmp != null){
    				if(tmp.root.contains("'") && tmp.mpStr.contains("Prop+")){
    					tmp.isEliminated = true;
    				}
    				else if(tmp.mpStr.length() == 0)
    					tmp.isEliminated = true;
    				tmp = tmp.next;
        		}
        	}
        }
    }

    /**
     * Selects shortest morphological parse among input morphological parses.
     * @param word STaggedWord object.
     * @param isST Indicates that learned from training data.
     * @return Selected morphological parse.
     */
    private String selectShortest(STaggedWord word, boolean isST){
        MorphParse tmp = word.mparses;
        String selected = null;
        int minLength = 1000;
        
        while(tmp != null){
            // Elimination is not checked here, only probability under isST. The start value of
            // 1000 means a parse of 1000 characters or more is never picked. On equal length the
            // first parse wins.
            if(tmp.mpStr.length() < minLength && (!isST ||tmp.probable))
            {
            	selected = tmp.mpStr; 
            	minLength = tmp.mpStr.length();
            }
            tmp = tmp.next;
        }
        return selected;
    }

    /**
     * Selects NonDB type morphological parse among input morphological parses.
     * @param word STaggedWord object.
     * @param isST Indicates that learned from training data.
     * @return Selected NonDB type morphological parse.
     */
    private String selectNonDB(STaggedWord word, boolean isST){
        MorphParse tmp = word.mparses;
        int counter = 0;
        String selected = "";
        
        while(tmp != null){
        	if(!tmp.mpStr.contains("^DB") && !tmp.isEliminated && (!isST || tmp.probable))
        	{
        		counter++; 
        		selected = tmp.mpStr;
            }
            tmp = tmp.next;
        }
        // Only a single non-derived live parse is decisive; zero or several give null.
        if(counter == 1) return selected;
        return null;
    }

    /**
     * Selects a morphological parse by trying the fallback selectors in order.
     * @param word STaggedWord object.
     * @param isST Indicates that learned from training data.
     * @return Selected morphological parse.
     */
    private String selectRandom(STaggedWord word, boolean isST) {
    	MorphParse tmp;
    	String tag = null;
        
        // Always true; the chain tries NonDB (7), Prop (4), Noun (6), Shortest (8), the first live
        // parse (3), and last the first parse of any kind (3).
        if(tag == null){
            tag = selectNonDB(word, isST);
            if(tag != null) word.from = 7;
        }
        if(tag == null) {
            // isST is always false here. selectProp can eliminate non-Prop parses, which narrows
            // what selectNoun, selectShortest and the first-parse step see next.
            tag = selectProp(word, false);
            if(tag != null) word.from = 4;
        }
        if(tag == null) {
            tag = selectNoun(word, isST);
            if(tag != null)
            	word.from = 6;
        }
        if(tag == null) {
            tag = selectShortest(word, isST);
            if(tag != null)
            	word.from = 8;
        }
        if(tag == null){
            tmp = word.mparses;
            
            while(tmp != null){ 
            	if(!tmp.isEliminated && (!isST || tmp.probable))
            	{
            		tag = tmp.mpStr; 
            		break;
                }
                tmp = tmp.next;
            }
            if(tag != null) word.from = 3;
        }
        // The final fallback ignores elimination and probability, so a word with at least one
        // parse always gets a tag.
        if(tag == null){
            tag = word.mparses.mpStr; 
            word.from = 3;
        }
        return tag;
    }

    /**
     * Tags raw text with given order of components. 
     * @param STPlace Order of ST's analyses place on the full text candidate list.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isSTForRandom Indicates that random selection proccess is learned from training data.
     */
    private void tagWords(int STPlace, boolean isSTForMP, boolean isSTForSuffix, boolean isSTForRandom) {
        // Elimination runs first so the Prop removals apply to every candidate filter below.
        eliminate();
        String tag = null;

        for(STaggedWord word : words){
			tag = null;
            
            // mparses must not be null; every word needs at least one parse.
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }

            if(tag == null){
                tag = findMostLikelyMPForWord(word, false, false);
                if(tag != null) word.from = 1;
            }

            if(tag == null) {
                tag = findMostLikelySuffix(word, true);
                if(tag != null)word.from = 2;
            }            
            if(tag == null) {
                tag = findSTAnswer(word);
                if(tag != null) word.from = 9;

            }
            if(tag != null)word.setMyTag(tag, evaluateOn);
		}

        //apply generated rules, applyRuleStep does keep each step, applyRules keeps the overall result
        for(int i = 0; i < rules.size(); i++){
            applyRuleStep(rules.get(i), false);
        }

        // Only words that no earlier step or rule tagged reach the fallback chain.
        for(STaggedWord word : words){
			if(word.choosenMP != null && !word.choosenMP.equals("")) continue;
			tag = null;
            if(tag == null){
                tag = selectRandom(word, true);
            }
			word.setMyTag(tag, evaluateOn);
		}
    }

    /**
     * Tags the current words with the learned rules applied between the
     * candidate selection steps.
     * @param testSet Index of the dataset part.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isST Indicates that learned from training data.
     * @param ruleTag Indicates that tag based rules are searched.
     * @throws Exception Throws exception if an error occurs.
     */
    private void testOyleRuleArada(int testSet, boolean isSTForMP, boolean isSTForSuffix, boolean isST, boolean ruleTag) throws Exception {
        eliminate();
        String tag = null;
        for(STaggedWord word : words){
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            if(tag == null){
                tag = findMostLikelyMPForWord(word, false, false);
                if(tag != null) word.from = 1;
            }
            if(tag == null) {
                tag = findMostLikelySuffix(word, isSTForSuffix);
                if(tag != null)word.from = 2;
            }
            if(tag  == null){
				tag = findSTAnswer(word);
                if(tag != null) word.from = 9;
			}
			if(tag != null && tag.equals(""))
				System.out.println(word.getWordStr());
			if(tag != null)word.setMyTag(tag, evaluateOn);
                        
		}
        //apply the learned rules
        for(int i = 0; i < rules.size(); i++){
            applyRuleStep(rules.get(i), ruleTag);
        }
        
        for(STaggedWord word : words){
			if(word.choosenMP != null && !word.choosenMP.equals("")) continue;
			tag = null;
            if(tag == null){
                tag = selectRandom(word, isST);
            }
			word.setMyTag(tag, evaluateOn);
		}
    }

    private void testOyle(int testSet, boolean isSTForMP, boolean isSTForSuffix, boolean isST, boolean ruleTag) throws Exception {
        readDataset(testSet, false);
        eliminate();
        String tag = null;
        for(STaggedWord word : words){
            
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            if(tag == null){
                tag = findMostLikelyMPForWord(word, false, false);
                if(tag != null) word.from = 1;
            }
            if(tag == null) {
                tag = findMostLikelySuffix(word, false);
                if(tag != null)word.from = 2;
            }
            if(tag != null && tag.equals(""))
				System.out.println(word.getWordStr());
            if(tag != null)word.setMyTag(tag, evaluateOn);
		}

        for(int i = 0; i < rules.size(); i++){
            applyRuleStep(rules.get(i), ruleTag);
        }

        for(STaggedWord word : words){
			if(word.choosenMP != null && !word.choosenMP.equals("")) continue;
			tag = selectRandom(word, false);
			word.setMyTag(tag, true);
		}
    }

    /**
     * Tests the accuracy of a new rule created from the training text ratio and rule phases.
     * @param testSet Training text ratio.
     * @param type Indicates which STAnalyser is used in words.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isST Indicates that learned from training data.
     * @param ruleTag Indicates that tag based rules are searched.
     * @throws Exception Throws exception if an error occurs.
     */	
    private void testThird(int testSet, int type, boolean isSTForMP, boolean isSTForSuffix, boolean isST, boolean ruleTag) throws Exception {
        readDataset(testSet, false);
        eliminate();
        String tag = null;
        
        // Type 10 stops after single parse, word table, shortest parse and rules, with no further
        // fallback.
        if(type == 10){
            for(STaggedWord word : words){
            	
    			tag = null;
                
                if(word.mparses.next == null){
                    tag = word.mparses.mpStr;
                    word.from = 0;
                    word.setMyTag(tag, evaluateOn);
                }

                if(tag == null){
                    tag = findMostLikelyMPForWord(word, isSTForMP, false);
                    if(tag != null){word.from = 1; word.setMyTag(tag, evaluateOn);}
                }
                if(tag == null){
            			tag = selectShortest(word, true);
                        if(tag != null) word.from = 8;
                        word.setMyTag(tag, evaluateOn);
                }
            }
            for(int i = 0; i < rules.size(); i++){
                applyRuleStep(rules.get(i), ruleTag);
            }
            return;
        }
        
        for(STaggedWord word : words){
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            if(tag == null){
                tag = findMostLikelyMPForWord(word, false, false);
                if(tag != null) word.from = 1;
            }
            if(tag == null)
            {
                tag = selectShortest(word, true);
                if(tag != null) word.from = 8;
            }
            if(tag == null)
            {
                if(type == 9){
                    tag  = findSTAnswer(word);
                    if(tag != null) word.from = 9;
                }
                else if(type == 4){
                    tag = selectProp(word, isST);
                    if(tag != null) word.from = 4;
                }
                else if(type == 2){
                    tag = findMostLikelySuffix(word, isSTForSuffix);
                    if(tag != null) word.from = 2;
                }
                else if(type == 5){
                    tag = selectNumCard(word, isST);
                    if(tag != null) word.from = 5;
                }
                else if(type == 7){
                    tag = selectNonDB(word, isST);
                    if(tag != null) word.from = 7;
                }
                else if(type == 6){
                    tag = selectNoun(word, isST);
                    if(tag != null) word.from = 6;
                }
                else if(type == 3){
                    MorphParse tmp = word.mparses;
                    while(tmp != null){
                            if(!tmp.isEliminated && (!isST || tmp.probable))
                            {tag = tmp.mpStr; break;}
                            tmp = tmp.next;
                    }
                    if(tag != null) word.from = 3;
                }
            }
            if(tag == null){
                tag = word.mparses.mpStr; 
                word.from = 3;
             }
            if(tag != null)word.setMyTag(tag, evaluateOn);
		}
    }

    /**
     * Tests the accuracy of a new rule created from the training text ratio and rule phases.
     * @param testSet Training text ratio.
     * @param type Indicates which STAnalyser is used in words.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isST Indicates that learned from training data.
     * @param ruleTag Indicates that tag based rules are searched.
     * @throws Exception Throws exception if an error occurs.
     */	
    private void testSecond(int testSet, int type, boolean isSTForMP, boolean isSTForSuffix, boolean isST, boolean ruleTag) throws Exception {
        readDataset(testSet, false);
        eliminate();
        String tag = null;

        // Type 10 keeps only single-parse and word-table tags, then applies rules.
        if(type == 10){
            for(STaggedWord word : words){
            	
    			tag = null;
                                
                if(word.mparses.next == null){
                    tag = word.mparses.mpStr;
                    word.from = 0;
                    word.setMyTag(tag, evaluateOn);
                }

                if(tag == null){
                    tag = findMostLikelyMPForWord(word, isSTForMP, false);
                    if(tag != null){word.from = 1; word.setMyTag(tag, evaluateOn);}
                }
            }
            for(int i = 0; i < rules.size(); i++){
                applyRuleStep(rules.get(i), ruleTag);
            }
            return;
        }
        
        for(STaggedWord word : words){
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            if(tag == null){
                tag = findMostLikelyMPForWord(word, isSTForMP, false);
                if(tag != null) word.from = 1;
            }
            if(tag == null)
            {
                if(type == 9){
                    tag  = findSTAnswer(word);
                    if(tag != null) word.from = 9;
                }
                else if(type == 4){
                    tag = selectProp(word, isST);
                    if(tag != null) word.from = 4;
                }
                else if(type == 2){
                    tag = findMostLikelySuffix(word, isSTForSuffix);
                    if(tag != null) word.from = 2;
                }
                else if(type == 5){
                    tag = selectNumCard(word, isST);
                    if(tag != null) word.from = 5;
                }
                else if(type == 7){
                    tag = selectNonDB(word, isST);
                    if(tag != null) word.from = 7;
                }
                else if(type == 6){
                    tag = selectNoun(word, isST);
                    if(tag != null) word.from = 6;
                }
                else if(type == 8){
                    tag = selectShortest(word, isST);
                    if(tag != null) word.from = 8;
                }
                else if(type == 3){
                    MorphParse tmp = word.mparses;
                    while(tmp != null){
                            if(!tmp.isEliminated && (!isST || tmp.probable))
                            {tag = tmp.mpStr; break;}
                            tmp = tmp.next;
                    }
                    if(tag != null) word.from = 3;
                }
            }
            if(tag == null){
                tag = word.mparses.mpStr; 
                word.from = 3;
             }
            if(tag != null)word.setMyTag(tag, evaluateOn);
		}
    }

    /**
     * Tests the accuracy of a new rule created from the training text ratio and rule phases.
     * @param testSet Training text ratio.
     * @param type Indicates which STAnalyser is used in words.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isST Indicates that learned from training data.
     * @param ruleTag Indicates that tag based rules are searched.
     * @throws Exception Throws exception if an error occurs.
     */
    private void testOne(int testSet, int type, boolean isSTForMP, boolean isSTForSuffix, boolean isST, boolean ruleTag) throws Exception {
        readDataset(testSet, false);
        eliminate();
        int counter = 0;
        String tag = null;
        // Type 10 tags only single-parse words before the rules.
        if(type == 10){
            for(STaggedWord word : words){
        			tag = null;
                    if(word.mparses.next == null){
                        tag = word.mparses.mpStr;
                        word.from = 0;
                        word.setMyTag(tag, evaluateOn);
                    }
        	}
            for(int i = 0; i < rules.size(); i++){
                applyRuleStep(rules.get(i), ruleTag);
            }
            return;
        }
        for(STaggedWord word : words){
			
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            if(tag == null)
            {
                if(type == 9){
                    tag  = findSTAnswer(word);
                    if(tag != null) word.from = 9;
                }
            	else if(type == 1){
                    tag = findMostLikelyMPForWord(word, isSTForMP, false);
                    if(tag != null) word.from = 1;
                }
            	else if(type == 4){
                    tag = selectProp(word, isST);
                    if(tag != null) word.from = 4;
                }
            	else if(type == 2){
                    tag = findMostLikelySuffix(word, isSTForSuffix);
                    if(tag != null) word.from = 2;
                }
                else if(type == 5){
                    tag = selectNumCard(word, isST);
                    if(tag != null) word.from = 5;
                }
                else if(type == 7){
                    tag = selectNonDB(word, isST);
                    if(tag != null) word.from = 7;
                }
                else if(type == 6){
                    tag = selectNoun(word, isST);
                    if(tag != null) word.from = 6;
                }
                else if(type == 8){
                    tag = selectShortest(word, isST);
                    if(tag != null) word.from = 8;
                }
                else if(type == 3){
                		MorphParse tmp = word.mparses;
                		while(tmp != null){
                    			if(!tmp.isEliminated && (!isST || tmp.probable))
                            {tag = tmp.mpStr; break;}
                    			tmp = tmp.next;
                		}
                		if(tag != null) word.from = 3;
                 }
            }
            if(tag == null){
                 tag = word.mparses.mpStr; 
                 word.from = 3;
             }
            if(tag != null)word.setMyTag(tag, evaluateOn);
			counter++;
        }
    }

    /**
     * Tests the accuracy of a new rule created from the training text ratio and rule phases.
     * @param testSet Training text ratio.
     * @param isSTForMP Indicates that MP for word analyses are learned from training data.
     * @param STPlace Order of ST's analyses place on the full text candidate list.
     * @param isSTForSuffix Indicates that MP for suffix analyses are learned from training data.
     * @param isSTForRandom Indicates that random selection process is learned from training data.
     * @throws Exception Throws exception if an error occurs.
     */
    private void propBaseCaseSTOthers(int testSet, boolean isSTForMP, int STPlace, boolean isSTForSuffix,
                                            boolean isSTForRandom) throws Exception {
        readDataset(testSet, false);
        eliminate();
        int counter = 0;
        String tag = null;
        for(STaggedWord word : words){
			
			tag = null;
            if(word.mparses.next == null){
                tag = word.mparses.mpStr;
                word.from = 0;
            }
            // STPlace 0 runs findSTAnswer before the word table. 1 and 2 both run it after the
            // word table and before the suffix table.
            if(STPlace == 0 && tag == null)
            {
                tag  = findSTAnswer(word);
                if(tag != null) word.from = 9;
            }
            if(tag == null){
                tag = findMostLikelyMPForWord(word, isSTForMP, false);
                if(tag != null) word.from = 1;
            }
            if(STPlace == 1 && tag == null)
            {
                tag  = findSTAnswer(word);
                if(tag != null) word.from = 9;
            }
            if(STPlace == 2 && tag == null)
            {
                tag  = findSTAnswer(word);
                if(tag != null) word.from = 9;
            }
            if(tag == null) {
                tag = findMostLikelySuffix(word, isSTForSuffix);
                if(tag != null)word.from = 2;
            }
            if(tag == null) tag = selectRandom(word, isSTForRandom);
            word.setMyTag(tag, evaluateOn);
			counter++;
		}
    
    }

    /**
     * Select the analyses among set of analyses that has noun type. 
     * @param word Word that is tagged.
     * @param isST Indicates that ST was approved.
     * @return Selected analyses.
     */
    private String selectNoun(STaggedWord word, boolean isST){
    	MorphParse tmp = word.mparses;
    	int counter = 0;
    	String selected = "";
        
        while(tmp != null){
        	if(tmp.type.equals("Noun") && !tmp.isEliminated && (!isST || tmp.probable)){
        		counter++;
        		selected = tmp.mpStr;
        	}
        	tmp = tmp.next;
        }
        if(counter == 1)	return selected;
        return null;
    }

    /**
     * Select the analyses among set of analyses that has number cardinal type. 
     * @param word Word that is tagged.
     * @param isST Indicates that ST was approved.
     * @return Selected analyses.
     */
    private String selectNumCard(STaggedWord word, boolean isST){
    	MorphParse tmp = word.mparses;
    	int counter = 0;
    	String selected = "";
        
        while(tmp != null){
        	if(tmp.mpStr.contains("Num+") && !tmp.isEliminated && (!isST || tmp.probable)){
        		counter++;
        		selected = tmp.mpStr;
        	}
        	tmp = tmp.next;
        }
        if(counter == 1)	return selected;
        return null;
    }

    /**
     * Select the analyses among set of analyses that has proper noun type. 
     * @param word Word that is tagged.
     * @param isST Indicates that ST was approved.
     * @return Selected analyses.
     */
    private String selectProp(STaggedWord word, boolean isST){
        if(word.containsProp){
        	String selected = "";
            
        	MorphParse tmp = word.mparses;
        	int counter = 0;
            
            while(tmp != null){
                // Beside selecting, this marks every checked non-Prop parse eliminated when the
                // word contains a Prop parse. With isST, unlikely parses are skipped without being
                // marked.
                if(isST && !tmp.probable){tmp = tmp.next;continue;}
                if(tmp.mpStr.contains("Prop+") && !tmp.isEliminated){
                    counter++;
                    selected = tmp.mpStr;
                }
                else tmp.isEliminated = true;
                tmp =  tmp.next;
            }
            if(counter == 1) return selected;
            return null;
        }
        else return null;
    }

    /**
     * Finds the accuracy of a text according to its tagging stage. These are
     * tagger's operations on tagging process.
     */
    private float evaluate(){
        testUniqueWords = new ArrayList<>();
        fromSelectCorrectNumbers = new int [fromTypes.length];
        fromSelectNumbers = new int [fromTypes.length];
        for(int i = 0; i < fromTypes.length; i++){
            fromSelectCorrectNumbers[i] = 0;
            fromSelectNumbers[i] = 0;
        }
        int counter = 0;
        for(STaggedWord word : words){
            // Correctness is judged by tag first, then by type, then by the whole parse, depending
            // on the flags. An empty word list gives 0/0, which is NaN for float.
            if(tagBased && word.isCorrectInTagBased){
                counter++;
                fromSelectCorrectNumbers[word.from]++;
            }
            else if(typeBased && word.isCorrectInTypeBased)
            {
                counter++;
                fromSelectCorrectNumbers[word.from]++;
            }
            else if(word.isCorrectTagged){
                counter++;
                fromSelectCorrectNumbers[word.from]++;
            }
            // Every word is counted under its source step, right or wrong, so correct/number per
            // index is that step's precision.
            fromSelectNumbers[word.from]++;
            testUniqueWords.add(word);
        }
        return (float)counter/words.size();
    }

    private void testSome() throws Exception {
        train(1, false, 2,false);
        loadRules("TRule-false-2-1.txt");
        System.out.println(rules.size());
        for(int i = 0; i < rules.size(); i++){
            applyRules(rules.get(i), false);
        }
        System.out.println(evaluate() + "\t" + ruleNff + "\t" + ruleNft + "\t" + ruleNtf + "\t" + ruleNtt);
    }

    /**
     * Finds rule type that has the best result.
     * @param isTag Indicates that whether rules are tag based or not.
     * @param i New rule is generated and tagging is made on this basis.
     * @param ruleType Indicates the index of rule type.
     * @throws Exception Throws exception if an error occurs.
     */
    private void findBestRuleType(boolean isTag, int i, int ruleType) throws Exception {
        System.out.print(isTag + "-" + i + "-" + ruleType + "\t");
        wordMatches = new ArrayList<>();
        float recall = 0;
        train(i+1, isTag, ruleType, true);
        propBaseCaseSTOthers(i+1, false, 1, true, true);
        recall = evaluate();
        // Counters are reset so the printed numbers cover only this rule pass.
        ruleNff = 0;
        ruleNft = 0;
        ruleNtf = 0;
        ruleNtt = 0;
        for(Rule r : rules)
            applyRules(r, isTag);
        System.out.println(evaluate() + "\t" + ruleNff + "\t" + ruleNft + "\t" + ruleNtf + "\t" + ruleNtt);
    }

    /**
     * Makes 10-fold cross validation of input text according to component that are used.
     * @param wordST Indicates that MP for word analyses are learned from training data.
     * @param suffixST Indicates that MP for suffix analyses are learned from training data.
     * @param randomST Indicates that random selection process is learned from training data.
     * @throws Exception Throws exception if an error occurs.
     */
    private void tenFoldStep(boolean wordST, boolean suffixST, boolean randomST) throws Exception {
        int n = 10;
        float recall = 0;
        
        // Starts at the suffix step, index 2, and skips the shortest-parse step, index 8. A step
        // with no words prints NaN as its ratio.
        for(int k = 2;  k < fromTypes.length; k++){
        	if(k == 8)continue;
            System.out.println(k);
            int totalCorrect = 0;
            int total = 0;
            for(int i = 0; i < n; i++){
                    train(i+1, false, 1, false);
                    testOyle(i+1, wordST, suffixST, randomST, false);
                recall = evaluate();
                System.out.print("\t" + recall + "\t" + words.size() + "\t");
                total += fromSelectNumbers[k];
                totalCorrect += fromSelectCorrectNumbers[k];
                System.out.print(fromSelectNumbers[k] + "\t" + fromSelectCorrectNumbers[k] + "\t" + (float)fromSelectCorrectNumbers[k]/fromSelectNumbers[k] + "\t");
                System.out.println();
            }
            System.out.println(total + "\t" + totalCorrect + "\t" + (float)totalCorrect/total);
        }
    }

    /**
     * Makes 10-fold cross validation of input text according to component that are used.
     * @param wordST Indicates that MP for word analyses are learned from training data.
     * @param suffixST Indicates that MP for suffix analyses are learned from training data.
     * @param randomST Indicates that random selection process is learned from training data.
     * @param rule Indicates that rule base logic is activated.
     * @throws Exception Throws exception if an error occurs.
     */
    private void tenFoldCrossValidation(boolean wordST, int STPlace, boolean suffixST, boolean randomST, boolean rule,  int ruleType) throws Exception {
        wordMatches =  new ArrayList<>();
        int n = 10;
        float recall = 0;
        PrintWriter  writer = new PrintWriter(new BufferedWriter (new OutputStreamWriter(new FileOutputStream(new File("ZistakeRule.txt")), "windows-1254")));
        for(int i = 0; i < table.length; i++){
            for(int j = 0; j < table[i].length; j++) table[i][j] = 0;
        }
        // Fold 1000 does not exist, so this trains on all ten parts before the per-fold runs.
        train(1000, false, 2, true);
        System.out.println("hereeeeeeeeeeeeee");
        for(int i = 0; i < n; i++){
            
            train(i+1, false, 2, true);
            testOyle(i+1, wordST, suffixST, randomST, false);
            recall = evaluate();
            System.out.print(recall + "\t" + words.size() + "\t");
            for(int j= 0; j  < fromTypes.length; j++)
                System.out.print(fromSelectNumbers[j] + "\t" + fromSelectCorrectNumbers[j] + "\t" + (float)fromSelectCorrectNumbers[j]/fromSelectNumbers[j] + "\t");
            System.out.println();
            for(STaggedWord taggedWord : words){
                if (!taggedWord.isCorrectTagged)
                {
                    writer.println(taggedWord.getWordStr() + "\t" + taggedWord.getSelectedMP().mpStr + "\t" + taggedWord.choosenMP
                    					+ "\t" + taggedWord.from);
                }
            }
        }
        for(int i = 0; i < table.length; i++){
            for(int j = 0; j < table[i].length; j++) System.out.print(table[i][j] + "\t");
            System.out.println();
        }
        writer.flush();
        writer.close();
        
	}

    /**
     * Generates most frequent morphological analysis for given word.
     */
    private void generateMostLikeMPForWord() throws IOException{
    	boolean found;
        mostWords = new ArrayList<>();
        int counter = 0;
        for(STaggedWord word : words){
        	++counter;
        	found = false;
        	for(STaggedWord w : mostWords){
                // Occurrences group by trimmed surface form, ignoring case. The search is linear,
                // so the cost grows with words times distinct forms.
                if(w.getWordStr().trim().equalsIgnoreCase(word.getWordStr().trim())){
                	w.total++;
                	if(w.getMP(word.getSelectedMP().mpStr.trim()) == null) {
                		MorphParse tmp = w.mparses;
                		boolean end = false;
                		while(!end) {
                			// A gold parse the stored entry lacks is appended with count 1. Parses
                			// that came from the analyzer keep count 0 and are not written out.
                			if(tmp.next == null) {
                				tmp.next = new MorphParse(word.getSelectedMP().mpStr.trim(), false);
                				tmp.next.freq++;
                				end = true;
                			}
                			else
                				tmp = tmp.next;
                		}
                	}
                	else 
                		w.getMP(word.getSelectedMP().mpStr.trim()).freq++;
                	found = true;
                	break;
            	}
        	}
        	if(!found){
        		STaggedWord w = new STaggedWord(word.getWordStr(), word.selectedMP, word.mparses);
        		w.getSelectedMP().freq++;
        		w.total = 1;
        		mostWords.add(w);        		
        	}
    	}
        // The output uses the block format loadMostLikelyWord reads. Only parses seen as gold,
        // with freq > 0, are written.
        PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
        				new FileOutputStream(new File("mostLikelyMpForWord.txt")), "windows-1254")));
        for(STaggedWord taggedWord : mostWords){
        	writer.println(taggedWord.getWordStr());
            for(MorphParse tmp = taggedWord.mparses; tmp != null; tmp = tmp.next){
            	if(tmp.freq > 0)
                writer.println(tmp.mpStr + "\t" + tmp.freq);
            }
            writer.println();
        }
        
        writer.flush();
        writer.close();
    }

    /**
     * Converts a suffix analysis of the loaded suffix list to the parse format
     * used by the analyzer.
     */
    private String convKemalSuf(String kemalSuf) {
        String result = kemalSuf;
        // The two participle rewrites come first and produce "...^DB+Noun+Zero". The later
        // "+Adj+FutPart^DB" and "+Adj+PastPart^DB" rules then see a following "+Noun" and leave
        // the text alone.
        if (result.contains("^DB+Noun+FutPart")) {
            result = result.replace("^DB+Noun+FutPart",
                    "^DB+Adj+FutPart^DB+Noun+Zero");
        }
        if (result.contains("^DB+Noun+PastPart")) {
            result = result.replace("^DB+Noun+PastPart",
                    "^DB+Adj+PastPart^DB+Noun+Zero");
        }
        if (result.contains("+Verb+Pos^DB")) {
            result = result.replace("+Verb+Pos^DB", "+Verb^DB");
        }
        if (result.contains("+Aor^DB+Adverb+While")) {
            result = result.replace("+Aor^DB+Adverb+While",
                    "+Aor+A3sg^DB+Adverb+While");
        }
        if (result.contains("+Narr^DB+Adverb+While")) {
            result = result.replace("+Narr^DB+Adverb+While",
                    "+Narr+A3sg^DB+Adverb+While");
        }
        // The Pos after a passive is removed before the Able rules run. Otherwise the next rule
        // would add a second polarity after Able.
        if (result.contains("DB+Verb+Pass+Pos^DB+Verb+Able")) {
            result = result.replace("DB+Verb+Pass+Pos^DB+Verb+Able",
                    "DB+Verb+Pass^DB+Verb+Able");
        }
        // Plain Able gets an explicit "+Pos". The Neg form is handled next and is excluded here,
        // so each form is rewritten only once.
        if (result.contains("DB+Verb+Able") && !result.contains("DB+Verb+Able+Neg")) {
            result = result.replace("DB+Verb+Able",
                    "DB+Verb+Able+Pos");
        }
        if (result.contains("DB+Verb+Able+Neg")) {
            result = result.replace("DB+Verb+Able+Neg",
                    "DB+Verb+AbleNeg+Neg");
        }
        if (result.contains("^DB+Adverb+WithoutHavingDoneSo")) {
            result = result.replace("^DB+Adverb+WithoutHavingDoneSo", "^DB+Adverb+\"maksizin\"");
        }
        // A zero-derived singular noun is inserted between an adjective and a following
        // derivation, unless a Noun already follows. Each replace rewrites every occurrence.
        if (result.contains("+Adj^DB") && !result.contains("+Adj^DB+Noun")) {
            result = result.replace("+Adj^DB",
                    "+Adj^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+AsIf^DB") && !result.contains("+Adj+AsIf^DB+Noun")) {
            result = result.replace("+Adj+AsIf^DB",
                    "+Adj+AsIf^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+With^DB") && !result.contains("+Adj+With^DB+Noun")) {
            result = result.replace("+Adj+With^DB",
                    "+Adj+With^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+Without^DB") && !result.contains("+Adj+Without^DB+Noun")) {
            result = result.replace("+Adj+Without^DB",
                    "+Adj+Without^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+PresPart^DB") && !result.contains("+Adj+PresPart^DB+Noun")) {
            result = result.replace("+Adj+PresPart^DB",
                    "+Adj+PresPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+PastPart^DB") && !result.contains("+Adj+PastPart^DB+Noun")) {
            result = result.replace("+Adj+PastPart^DB",
                    "+Adj+PastPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+FutPart^DB") && !result.contains("+Adj+FutPart^DB+Noun")) {
            result = result.replace("+Adj+FutPart^DB",
                    "+Adj+FutPart^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        if (result.contains("+Adj+Rel^DB") && !result.contains("+Adj+Rel^DB+Noun")) {
            result = result.replace("+Adj+Rel^DB",
                    "+Adj+Rel^DB+Noun+Zero+A3sg+Pnon+Nom^DB");
        }
        // Example: "+Noun+A3sg+Pnon+Nom" becomes "+Adj^DB+Noun+Zero+A3sg+Pnon+Nom", since
        // substring(5) removes the leading "+Noun".
        if (result.startsWith("+Noun")) {
            result = "+Adj^DB+Noun+Zero" + result.substring(5);
        }
        
        return result;
    }

    /**
     * Loads most frequent word list form the file.
     * @throws IOException  Throws IOException if an error occurs in reading
     * file.
     */
    private void loadMostLikelyWord() throws IOException{
    	mostWords = new ArrayList<>();
    	BufferedReader infile = new BufferedReader(new InputStreamReader(
    			new FileInputStream(new File("resources/mostLikelyMpForWord.txt"))));
    	String line = infile.readLine();
    	STaggedWord word = null;
        
    	while(line != null){
    		String wordStr = line;
    		MorphParse head = null, last = null, smp;
    		String tmp;
    		// Each block is a word line followed by "parse<TAB>freq" lines and closed by an empty
    		// line. The last block needs one too: end of file gives a null line before the loop's
    		// equals test. A freq that is not an integer throws NumberFormatException.
    		for(tmp = infile.readLine(); !tmp.equals(""); tmp = infile.readLine()) {
    			if(tmp != null){
    				StringTokenizer st = new StringTokenizer(tmp, "\t");
    				String p = st.nextToken();

                    smp = new MorphParse(p, false);

    				smp.freq = Integer.parseInt(st.nextToken().trim());

    				if(head == null){head = smp;}
    				else last.next = smp;
    				last = smp;
    			}
    		}

    		// The 0 passed here is the selected index; only parse frequencies matter for lookups.
    		word = new STaggedWord(wordStr, 0, head);

                if(tmp.equals(""))
                	mostWords.add(word);

    		line = infile.readLine();
    	}
    	infile.close();
    }

    /**
     * Loads most frequent suffix list form the file.
     * @throws IOException  Throws IOException if an error occurs in reading
     * file.
     */
    private void loadMostLikeLySufix() throws IOException{
    	mps = new ArrayList<>();
    	BufferedReader infile = new BufferedReader(new InputStreamReader(
    			new FileInputStream(new File("resources/mostLikelyMpForSuffix.txt"))));
    	String line = infile.readLine();
    	STaggedWord word = null;
    	while(line != null){
    		String suffix = line;
    		MorphParse head = null, last = null, smp;
    		String tmp;
    		// Same block format as the word list, and the same need for a trailing empty line.
    		for(tmp = infile.readLine(); !tmp.equals(""); tmp = infile.readLine()) {
    			if(tmp != null){
    				StringTokenizer st = new StringTokenizer(tmp, "\t");

    				// Each parse goes through convKemalSuf before it is stored.
    				smp = new MorphParse(convKemalSuf(st.nextToken()), false);

    				smp.freq = Integer.parseInt(st.nextToken().trim());

    				if(head == null){head = smp;}
    				else last.next = smp;
    				last = smp;
    			}
    		}
    		word = new STaggedWord(suffix, 0, head);

    		if(tmp.equals(""))
    			mps.add(word);
    		line = infile.readLine();
    	}
    	infile.close();
    }

    /**
     * Learns all suffix of each word in the list.
     * @throws IOException Throws IOException if an error occurs in writing the list.
     */
    private void generateMostLikelySuffix() throws IOException {
    	mps = new ArrayList<>();
    	String suffix;
    	STaggedWord word2;
    	boolean found;
    	for(STaggedWord word : words){
    		found = false;
    		String parse = word.getSelectedMP().mpStr.trim();
    		// The suffix is the surface form with the root's length cut off, the root being the
    		// gold parse up to its first '+'. Example: "evlerde" with "ev+Noun+A3pl+Pnon+Loc"
    		// gives suffix "lerde" and key "Noun+A3pl+Pnon+Loc". The cut is by length only, so a
    		// root spelled differently in the word still cuts at that many characters.
    		suffix = parse.substring(0, parse.indexOf("+")).trim();
    		if(word.getWordStr().length() < suffix.length())
    			suffix = "";
    		else
    			suffix = word.getWordStr().substring(suffix.length());
    		// Words whose root is as long as the word or longer have no suffix and add nothing to
    		// the table.
    		if(suffix.equals(""))
    			continue;
    		parse = parse.substring(parse.indexOf("+") + 1);
    		for(STaggedWord taggedSuffix : mps){
    			if(taggedSuffix.getWordStr().trim().equalsIgnoreCase(suffix)) {
    				if(taggedSuffix.getMP(parse) == null) {
    					MorphParse tmp = taggedSuffix.mparses;
                		boolean end = false;
                		while(!end) {
                			if(tmp.next == null) {
                				tmp.next = new MorphParse(parse, false);
                				tmp.next.freq++;
                				end = true;
                				// total counts every occurrence of the suffix and is the
                				// denominator in findMostLikelySuffix.
                				taggedSuffix.total++;
                			}
                			else
                				tmp = tmp.next;
                		}
                	}
    				else {
    					taggedSuffix.getMP(parse).freq++;
    					taggedSuffix.total++;
    				}
    				found = true;
    				break;
    			}
    		}
            if(!found) {
            	MorphParse tmp = new MorphParse(parse, false);
            	word2 = new STaggedWord(suffix, 0, tmp);
            	word2.total++;
            	word2.getMP(tmp.mpStr).freq++;
            	mps.add(word2);
            }
        }
        // The output uses the format that loadMostLikeLySufix reads: the suffix line, then
        // "parse<TAB>freq" lines, then an empty line. Parses are written as given; convKemalSuf is
        // applied only on loading.
        PrintWriter writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
        						new FileOutputStream(new File("mostLikelyMpForSuffix.txt")), "windows-1254")));
        for(STaggedWord taggedWord : mps){
        	writer.println(taggedWord.getWordStr());
            for(MorphParse tmp = taggedWord.mparses; tmp != null; tmp = tmp.next){
            	if(tmp.freq > 0)
            		writer.println(tmp.mpStr + "\t" + tmp.freq);
            }
            writer.println();
        }
        writer.flush();
        writer.close();
    }

    /**
     * Applies given rule to the word in the given index. Target value is
     * known (no null target value).
     * @param index Index of the word
     * @param r Rule objec that is to be applied to the word
     * @param isTag Indicates that word that is wrong tagged yet
     * @return Correct tag of the word after the application
     */
    private String applyRuleTrain(int index, Rule r, boolean isTag){
        STaggedWord word = words.get(index);
        if(r.wordOrSuffixOrTagBased == 0) {
            if(!word.choosenMP.equalsIgnoreCase(r.target)) //if target is different from choosen analyses, rule cant be applied
                return null;
            if(r.pres != null)    {
                if(word.isFirstWord) return null; //if word is first in a sentence, there is no previous word
                if(isTag){
                    for(int i = 0; i < r.pres.length; i++){
                        if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null; //out of sentence
                        if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPTag))
                            return null;
                    }
                return r.correctTag; //result
                }
            else{
                for(int i = 0; i < r.pres.length; i++){
                    if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null;
                    if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
                        return null;
                }
                return r.correctTag; //result
            }
            }
                else if(r.fors != null){
                    for(int i = 0; i < r.fors.length; i++){
                        if(isTag){
                            if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null;
                            if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPTag))
                            return null;
                        }
                        else{
                            if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null;
                            if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
                            return null;
                        }
                    }
                return r.correctTag; //result
            }
            
            // A word rule with no context on either side fires on every word holding its target
            // parse.
            return r.correctTag; //result
        }
        else if(r.wordOrSuffixOrTagBased == 1){ //suffix based

                return applySuffixRule(index, r);
        }
        else{
            return applyTagRule(index, r);
        }
    }

    /**
     * Applies given rule to the word in the given index. If the word has no
     * chosen analysis yet, the null target variant is used.
     * @param index Index of the word
     * @param r Rule objec that is to be applied to the word
     * @param isTag Indicates that word that is wrong tagged yet
     * @return Correct tag of the word after the application
     */
    private String applyRule(int index, Rule r, boolean isTag){
        STaggedWord word = words.get(index);
        // If the word or its chosen fields are still null, rules are matched against its candidate
        // parses instead of its current choice.
        if(word.choosenMP == null || word.choosenMPSuffix == null || word.choosenMPTag == null) {
            return applyRuleNullTarget(index, r, isTag);
        }
        if(r.wordOrSuffixOrTagBased == 0)
        { //word based
            // A word rule fires only on a word currently holding the rule's target parse.
            if(!word.choosenMP.equalsIgnoreCase(r.target)) //we met word and choosen morph parse is eq to target
                return null;
            if(r.pres != null)
                {
                    if(word.isFirstWord) return null; //if word is first in a sentence, there is no previous word

                    if(isTag){
                        for(int i = 0; i < r.pres.length; i++){
                            if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1) )return null; //out of sentence
                            if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPTag))
                                return null;
                        }
                    return r.correctTag; //result
                    }
                    else{
                        for(int i = 0; i < r.pres.length; i++){
                            if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null;
                            if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
                                return null;
                        }
                    return r.correctTag; //result
                    }
            }
            else if(r.fors != null){
                    for(int i = 0; i < r.fors.length; i++){
                        if(isTag){
                            if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null;
                            if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPTag))
                            return null;
                        }
                        else{
                            if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null;
                            if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
                            return null;
                        }
                    }
            }
            return r.correctTag; //result
        }
        else if(r.wordOrSuffixOrTagBased == 1) //suffix based
            return applySuffixRule(index, r);
        else{
            return applyTagRule(index, r);
        }
    }

    /**
     * Applies given rule to the word in the given index. Target value is
     * unknown (nully target value). With this function we can apply rules if 
     * rule's target value is null
     * @param index Index of the word
     * @param r Rule objec that is to be applied to the word
     * @param isTag Indicates that word that is wrong tagged yet
     * @return Correct tag of the word after the application
     */
    private String applyRuleNullTarget(int index, Rule r, boolean isTag){
        STaggedWord word = words.get(index);
        if(r.wordOrSuffixOrTagBased == 0) {
        	// Without a current choice, a word rule fires only if the word has the rule's correct
        	// parse among its analyses.
        	if(!word.hasWordTag(r.correctTag))
        		return null;
			if(r.pres != null)    {
				if(word.isFirstWord) return null;
				if(isTag){
					for(int i = 0; i < r.pres.length; i++){
						// Context words must already hold a chosen parse to be compared.
						if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1)  || words.get(index - i - 1).choosenMP == null)return null;
						if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPTag))
							return null;
					}
				return r.correctTag; //result
				}
			else{
				for(int i = 0; i < r.pres.length; i++){
					if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1)  || words.get(index - i - 1).choosenMP == null)return null;
					if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
						return null;
				}
				return r.correctTag; //result
			}
			}
				else if(r.fors != null){
					for(int i = 0; i < r.fors.length; i++){
						if(isTag){
							if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord || words.get(index + i + 1).choosenMP == null)return null;
							if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPTag))
							return null;
						}
						else{
							if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord || words.get(index + i + 1).choosenMP == null)return null;
							if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
							return null;
						}
					}
			}

			return r.correctTag; //result
        }
        else if(r.wordOrSuffixOrTagBased == 1) //suffix based
            return applySuffixRuleNullTarget(index, r);
        else{
       	  return applyTagRuleNullTarget(index, r);
        }
    }

    /**
     * Applies given rule to the word in the given index when the word has no
     * chosen analysis yet. Rule is about tag of the word.
     * @param index Index of the word
     * @param r Rule objec that is to be applied to the word
     * @return Correct tag of the word after the application
     */
    private String applyTagRuleNullTarget(int index, Rule r){
        STaggedWord word = words.get(index);
        // if null target correct tag does not exist in any parse, then rule does not work
		if(!word.hasFinalTag(r.correctTag)) return null;
		if(r.pres != null)    {
			if(word.isFirstWord) return null;
			for(int i = 0; i < r.pres.length; i++){
				if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1)  || words.get(index - i - 1).choosenMP == null)return null; //out of sentence
				if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPTag))
				return null;
			}
			return getMPForGivenTag(word, r.correctTag);
		}
		else if(r.fors != null){
			for(int i = 0; i < r.fors.length; i++){
				if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord  || words.get(index + i + 1).choosenMP == null)return null; //out of sentence
				if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPTag))
				return null;
			}
			return getMPForGivenTag(word, r.correctTag);
		}
		return getMPForGivenTag(word, r.correctTag);
    }

    /**
     * Applies given rule to the word in the given index when the word has no
     * chosen analysis yet. Rule is about suffix of the word.
     * @param index Index of the word
     * @param r Rule objec that is to be applied to the word
     * @return Correct tag of the word after the application
     */
    private String applySuffixRuleNullTarget(int index, Rule r){
    	    STaggedWord word = words.get(index);
    	    // if null target correct tag does not exist in any parse, then rule does not work
			if(!word.hasSuffixTag(r.correctTag)) return null;
			if(r.pres != null)    {
				if(word.isFirstWord) return null;
				for(int i = 0; i < r.pres.length; i++){
					if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1)  || words.get(index - i - 1).choosenMP == null)return null; //out of sentence
					if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
					return null;
				}
				return getMPForGivenSuffix(word, r.correctTag);
			}
			else if(r.fors != null){
				for(int i = 0; i < r.fors.length; i++){
					if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord   || words.get(index + i + 1).choosenMP == null)return null; //out of sentence
					if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
					return null;
				}
				return getMPForGivenSuffix(word, r.correctTag);
			}
			return getMPForGivenSuffix(word, r.correctTag);
    }

    /**
     * Applies given rule to the word in the given index. Target value is
     * known (not null target value). Rule is about tag of the word.
     * @param index Index of the word
     * @param r Rule object that is to be applied to the word
     * @return Correct tag of the word after the application
     */
    private String applyTagRule(int index, Rule r){
        STaggedWord word = words.get(index);
        if(word.choosenMPTag == null) return null;
        // No change if the word already carries the correct tag or does not carry the rule's
        // target tag.
        if(word.choosenMPTag.equalsIgnoreCase(r.correctTag))return null;
        if(!word.choosenMPTag.equalsIgnoreCase(r.target)) return null;
        if(r.pres != null)    {
            if(word.isFirstWord) return null;
            for(int i = 0; i < r.pres.length; i++){
                if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null; //out of sentence
                if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPTag))
                return null;
            }
            return getMPForGivenTag(word, r.correctTag);
        }
        else if(r.fors != null){
            for(int i = 0; i < r.fors.length; i++){
                if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null; //out of sentence
                if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPTag))
                return null;
            }
            return getMPForGivenTag(word, r.correctTag);
        }
        return getMPForGivenTag(word, r.correctTag);
    }

    /**
     * Applies given rule to the word in the given index. Target value is
     * known (not null target value). Rule is about suffix of the word.
     * @param index Index of the word
     * @param r Rule object that is to be applied to the word
     * @return Correct tag of the word after the application
     */
    private String applySuffixRuleTrain(int index, Rule r){
        STaggedWord word = words.get(index);
        if(word.choosenMPSuffix == null) return null;
        if(word.choosenMPSuffix.equalsIgnoreCase(r.correctTag))return null; // if we met already correct tag
        if(!word.choosenMPSuffix.equalsIgnoreCase(r.target)) return null; // target is not equal wrong suffix
        if(r.pres != null)    {
            if(word.isFirstWord) return null;
            for(int i = 0; i < r.pres.length; i++){
                if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null; //out of sentence
                if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
                return null;
            }
            return getMPForGivenSuffix(word, r.correctTag);
        }
        else if(r.fors != null){
            for(int i = 0; i < r.fors.length; i++){
                if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null;
                if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
                return null;
            }
            return getMPForGivenSuffix(word, r.correctTag);
        }
        return getMPForGivenSuffix(word, r.correctTag);
    }

    /**
     * Applies given rule to the word in the given index. Target value is
     * known (not null target value). Rule is about suffix of the word.
     * @param index Index of the word
     * @param r Rule object that is to be applied to the word
     * @return Correct tag of the word after the application
     */
    private String applySuffixRule(int index, Rule r){
        STaggedWord word = words.get(index);
        if(word.choosenMPSuffix == null) return null;
        if(word.choosenMPSuffix.equalsIgnoreCase(r.correctTag))return null;
        if(!word.choosenMPSuffix.equalsIgnoreCase(r.target)) return null;
        if(r.pres != null)    {
            if(word.isFirstWord) return null;
            for(int i = 0; i < r.pres.length; i++){
                if(index-i-1 < 0 || (words.get(index - i - 1).isFirstWord && i < r.pres.length-1))return null; //out of sentence
                if(!r.pres[i].equalsIgnoreCase(words.get(index - i - 1).choosenMPSuffix))
                return null;
            }
            return getMPForGivenSuffix(word, r.correctTag);
        }
        else if(r.fors != null){
            for(int i = 0; i < r.fors.length; i++){
                if(index+i+1 >= words.size() || words.get(index + i + 1).isFirstWord)return null; //out of sentence
                if(!r.fors[i].equalsIgnoreCase(words.get(index + i + 1).choosenMPSuffix))
                return null;
            }
            return getMPForGivenSuffix(word, r.correctTag);
        }
        return getMPForGivenSuffix(word, r.correctTag);
    }

    /**
     * Returns morphological parses according to given suffix. If not exists
     * return null.
     * @param word STaggedWord word object
     * @param ruleCorrect Correct tag that is to be searched in the word object
     * in the case of the application of learning stage
     * @return Found morphological parse of the word
     */
    private String getMPForGivenSuffixTrain(STaggedWord word, String ruleCorrect){
        String selected = "";
        MorphParse mp = word.mparses;
        int counter = 0;
        while(mp != null){
            if(mp.mpStr.substring(mp.mpStr.indexOf("+")+1).equalsIgnoreCase(ruleCorrect) && !mp.isEliminated)
            {
                selected = mp.mpStr;
                counter++;
            }
            mp = mp.next;
        }
        if(counter == 1)return selected;
        // Same narrowing as getMPForGivenSuffix: several matches eliminate the non-matching parses
        // and return null.
        if(counter > 1){
            for(mp = word.mparses; mp != null; mp = mp.next)
                {if(!mp.mpStr.substring(mp.mpStr.indexOf("+")+1).equalsIgnoreCase(ruleCorrect) && !mp.isEliminated) mp.isEliminated = true;}
            return null;
        }
        return null;
    }

    /**
     * Returns morphological parses according to given tag. If not exists
     * return null.
     * @param word STaggedWord word object
     * @param ruleCorrect Correct tag that is to be searched in the word object
     * in the case of the application of learning stage
     * @return Found morphological parse of the word
     */
    private String getMPForGivenTagTrain(STaggedWord word, String ruleCorrect){
        String selected = "";
        MorphParse mp = word.mparses;
        int counter = 0;
        while(mp != null){
            if(mp.tag.equalsIgnoreCase(ruleCorrect) && !mp.isEliminated)
            {
                selected = mp.mpStr;
                counter++;
            }
            mp = mp.next;
        }
        if(counter == 1)return selected;
        // Several matching parses eliminate the non-matching ones and return null, so the word is
        // narrowed but not tagged.
        if(counter > 1){
            for(mp = word.mparses; mp != null; mp = mp.next)
                {if(!mp.tag.equalsIgnoreCase(ruleCorrect) && !mp.isEliminated) mp.isEliminated = true;}
            return null;
        }
        return null;
    }

    /**
     * Returns morphological parses according to given suffix. If not exists
     * return null.
     * @param word STaggedWord word object
     * @param ruleCorrect Correct tag that is to be searched in the word object
     * @return Found morphological parse of the word
     */
    private String getMPForGivenSuffix(STaggedWord word, String ruleCorrect){
        String selected = "";
        MorphParse mp = word.mparses;
        int counter = 0;
        while(mp != null){
            // The suffix key is everything after the first '+', with the same split
            // insertInitialTag and generateMostLikelySuffix use. For "ev+Noun+A3sg+Pnon+Nom" the
            // key is "Noun+A3sg+Pnon+Nom".
            if(mp.mpStr.substring(mp.mpStr.indexOf("+")+1).equalsIgnoreCase(ruleCorrect) && !mp.isEliminated)
            {
                selected = mp.mpStr;
                counter++;
            }
            mp = mp.next;
        }
        if(counter == 1)return selected;
        // When more than one live parse matches, the other live parses are marked eliminated and
        // null is returned. No parse is chosen, but the candidate list shrinks for the selectors
        // that run later, such as selectRandom. Zero matches return null and change nothing.
        if(counter > 1){
            for(mp = word.mparses; mp != null; mp = mp.next)
                {if(!mp.mpStr.substring(mp.mpStr.indexOf("+")+1).equalsIgnoreCase(ruleCorrect) && !mp.isEliminated) mp.isEliminated = true;}
            return null;
        }
        return null;
    }

    /**
     * Returns morphological parses according to given tag. If not exists
     * return null.
     * @param word STaggedWord word object
     * @param ruleCorrect Correct tag that is to be searched in the word object
     * @return Found morphological parse of the word
     */
    private String getMPForGivenTag(STaggedWord word, String ruleCorrect){
        String selected = "";
        MorphParse mp = word.mparses;
        int counter = 0;
        while(mp != null){
            if(mp.tag.equalsIgnoreCase(ruleCorrect) && !mp.isEliminated)
            {
                selected = mp.mpStr;
                counter++;
            }
            mp = mp.next;
        }
        if(counter == 1)return selected;
        // Same narrowing as getMPForGivenSuffix, matched on final tag: several matches eliminate
        // every non-matching live parse and return null.
        if(counter > 1){
            for(mp = word.mparses; mp != null; mp = mp.next)
                {if(!mp.tag.equalsIgnoreCase(ruleCorrect) && !mp.isEliminated) mp.isEliminated = true;}
            return null;
        }
        return null;
    }

    /**
     * Applies given rule r fully to all words in the selected list
     * @param r Rule object that is to be applied to all words in the list
     * @param isWordTag Indicates that whether rules are tag based or not
     */
    private void applyFinalRules(Rule r, boolean isWordTag){
        String tag = null;
        STaggedWord word;
        for(int i = 0; i < words.size(); i++){
            word = words.get(i);
            tag = applyRule(i, r, isWordTag);
            if(tag == null)
            {
                tag = word.choosenMP;
            }
            else
            {word.from = 10; word.setMyTag(tag, evaluateOn);}

        }
        return;
    }

    /**
     * Applies a new generated rule r fully to all words in the selected list. At
     * each step tagging is performed with the guidance of the new rule.
     * @param r Rule object that is to be applied to all words in the list
     * @param ruleTag Indicates that whether rules are tag based or not
     */
    private void applyRuleStep(Rule r, boolean ruleTag) {
        String tag = null;
        STaggedWord word;
        for(int i = 0; i < words.size(); i++){
            word = words.get(i);
            tag = applyRule(i, r, ruleTag);                
            // An empty string counts as no result, and the word keeps its current parse.
            if(tag != null && !tag.equals(""))
            {word.from = 10; word.setMyTag(tag, evaluateOn);}
        }
    }

    /**
     * Applies rule r to all words in given list, it also removes all MatchNode 
     * and reinserts new word according to tag of the current word.
     * @param r Rule object that is applied
     * @param isWordTag Indicates that train data is not applicable for tag 
     * based rules. It includes word, suffix based rules
     */
    private void applyRules(Rule r, boolean isWordTag){
        // The rule may change chosen parses and with them the groups, so all three match indexes
        // are rebuilt from scratch for the next generateRules pass.
        wordMatches.clear();
        wordMatches = new ArrayList<>();
        suffixMatches.clear();
        suffixMatches = new ArrayList<>();
        tagMatches.clear();
        tagMatches = new ArrayList<>();
        String tag = null;
        boolean wordCorrectness;
        STaggedWord word;
        for(int i = 0; i < words.size(); i++){
            word = words.get(i);
            wordCorrectness = word.isCorrectTagged;
            tag = applyRule(i, r, isWordTag);
            if(tag == null)
            {
                tag = word.choosenMP;
            }
            else
            {
                        word.from = 10; 
                        word.setMyTag(tag, evaluateOn);
                        // The four counters classify only words the rule changed, by correctness
                        // before and after, with t for right and f for wrong.
                        if(!wordCorrectness && word.isCorrectTagged) ruleNft++;
                        else if(wordCorrectness && !word.isCorrectTagged) ruleNtf++;
                        else if(!wordCorrectness && !word.isCorrectTagged) ruleNff++;
                        else ruleNtt++;

            }

            // A word that still has no parse stops the rebuild, so later words are left out of the
            // match indexes.
            if(tag == null) {System.out.println("Mistake in " + i + " th element " + word.getWordStr()); break;}
            insertInitialTag(tag, i, word.isCorrectTagged);
        }
    }

    /**
     * Finds the most likely morphological parse for given word.
     * @param stw STaggedWord object
     * @param isSTActivated Indicates that learned from training data
     * @param isTrain Indicates that training is begin
     * @return Found morphological parse for given word
     */
    private String findMostLikelyMPForWord(STaggedWord stw, boolean isSTActivated, boolean isTrain) {
        String selected = null;
        String s = stw.getWordStr();
        
        for(STaggedWord word : mostWords){
            // The first entry matching the trimmed form, ignoring case, is used.
            if(word.getWordStr().trim().equalsIgnoreCase(s.trim())){
                MorphParse stmp = word.mparses;
                float max = -1.0f;
                while(stmp != null){
                    if(isSTActivated && !stmp.probable){stmp = stmp.next;continue;}
                    // Only parses the word's own analyses contain are eligible. The <= lets a
                    // later parse win a frequency tie. An unknown word, or one none of whose
                    // stored parses fits, gives null.
                    if(max <= stmp.freq && stw.hasWordTag(stmp.mpStr)) {
                        if(isTrain)
                            {max = stmp.freq; selected = stmp.mpStr;}
                        else
                            {max = stmp.freq; selected = stmp.mpStr;}
                    }
                    stmp = stmp.next;
                }
                
                return selected;
            }
        }
        return null;
    }

    /**
     * Finds most likely morphological analysis according to suffix of given word.
     * @param word STaggedWord object
     * @param isSTActivated Indicates that learned from training data
     * @return Morphological parse for given suffix
     */
    private String findMostLikelySuffix(STaggedWord word, boolean isSTActivated) {
        float max = -1.0f;
        String selected = null;
        MorphParse stmp = word.mparses;
        while(stmp != null){
        	if(isSTActivated && !stmp.probable){stmp = stmp.next;continue;}
            String parse = stmp.mpStr.trim();
            // The suffix is derived exactly as in generateMostLikelySuffix, so the lookup keys
            // line up. Each candidate parse yields its own root length and therefore its own
            // suffix.
            String suffix = parse.substring(0, parse.indexOf("+")).trim();
                    if(word.getWordStr().length() < suffix.length())
                            suffix = "";
                    else
                            suffix = word.getWordStr().substring(suffix.length());
            parse = parse.substring(parse.indexOf("+") + 1);
            for(STaggedWord sufs : mps){
            if(suffix.trim().equalsIgnoreCase(sufs.getWordStr().trim())) {
                MorphParse tmp = sufs.mparses;
                while(tmp != null){
                    if(parse.trim().equalsIgnoreCase(tmp.mpStr.trim())){
                        // Add-one smoothed share of this parse among all occurrences of the
                        // suffix. Example: freq 3 and total 9 give 4/10 = 0.4. An unseen parse of
                        // a suffix seen 9 times would get 1/10. The <= lets a later parse win a
                        // tie. Eliminated parses never win.
                        if(max <= (float)(tmp.freq+1)/(sufs.total+1) && !stmp.isEliminated){
                            max = (float)(tmp.freq+1)/(sufs.total+1);
                            selected = stmp.mpStr;
                        }
                    }
                    tmp = tmp.next;
                }
                // Only the first list entry with a matching suffix is consulted.
                break;
            }
            }
            stmp = stmp.next;
        }
        return selected;
    }

    private void testAllOnlyOnes(boolean w, boolean s, boolean r) throws Exception {
        tagBased = false;
        typeBased = false;
        tenFoldStep(w, s, r);
    }
    
    public static void main(String[] args) throws Exception {
    	LandeLix_2 disambiguator = new LandeLix_2();
    	
    	String mes = "The command for disambiguation : disambiguate INPUTFILENAME ENCODING DESTINATION " +
				"DESTINATIONFILETYPE isCOLLACATIONACTIVATED\nThere are three destination types : " +
				"\n1 - XML\n2 - TXT \n3 - Anaylsis File\n4 - Creates all of them at once\nisCOLLACATIONACTIVATED " +
				"has two values : true and false\nSample command : disambiguate input.txt UNICODE output 1 false" +
				"\nThe command for training is : train FILENAME isFolder\nSample command : " +
				"train imput.txt false" + "\nprint exit to end the program";
    	
    	// The usage text is printed only when there are no arguments. Arguments are otherwise not
    	// read.
    	if(args.length == 0)
    		System.out.print(mes);
    	
        BufferedReader br = new  BufferedReader(new  InputStreamReader(System.in));
        System.out.print(">> ");
        String input = br.readLine();
        
        while(input != null && !input.equalsIgnoreCase("exit")){
        	StringTokenizer st = new StringTokenizer(input, " \t");
        	
        	if(input.startsWith("train")){
        		// train needs the file name and the folder flag. Every other command needs exactly
        		// six tokens.
        		if(st.countTokens() < 3){
        			System.out.println("WRONG COMMAND");
        			input = br.readLine();
        			continue;
        		}
        	}
        	else if(st.countTokens() != 6){
        		System.out.println("WRONG COMMAND");
    			input = br.readLine();
    			continue;
        	}
        	
        	String operation = st.nextToken();
        	
        	if(operation.trim().startsWith("train")){
        		String trainFile = st.nextToken().trim();
        		if(st.nextToken().trim().equalsIgnoreCase("true"))
        			new LandeLix_2(true).trainFolder(trainFile);
        		else
        			new LandeLix_2(true).trainFile(trainFile);
        		input = br.readLine();
        		continue;
        	}
        	
        	String inputFile = st.nextToken().trim();
        	String encoding = st.nextToken().trim();
        	String destination = st.nextToken().trim();
        	String type = st.nextToken().trim();
        	
        	String t = st.nextToken().trim();
        	boolean collacation;
        	
        	// Only "true", ignoring case, turns collocation on.
        	if(t.equalsIgnoreCase("true"))
        		collacation = true;
        	else
        		collacation = false;
        	
        	// 1 writes XML, 2 TXT and 3 the analysis file. Any other value writes all three.
        	if(type.equals("1"))
        		disambiguator.disambiguateFile(inputFile, encoding, destination, true, collacation);
            else if(type.equals("2"))
            	disambiguator.disambiguateFile(inputFile, encoding, destination, false, collacation);
            else if(type.equals("3"))
            	disambiguator.disambiguateFileToAnalysis(inputFile, encoding, destination, collacation);
            else
            	disambiguator.disambiguateAll(inputFile, encoding, destination, collacation);
            
            System.out.print(inputFile + " is disambiguated\n>> ");
            
        	input = br.readLine();
        }
    }
}
